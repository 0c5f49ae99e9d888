package app.plans

/**
 * Source of the subscription-terms screen. The screen builds its seven lines itself from
 * R.string.privacy_message_1..7, so this holder carries no data of its own.
 */
class PrivacyDataProvider
