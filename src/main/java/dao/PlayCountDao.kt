package dao

/** The play-count DAO of the app database (PlayCountEntity); nothing reads play counts yet. */
interface PlayCountDao
