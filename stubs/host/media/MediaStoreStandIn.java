package host.media;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

/**
 * Stand-in for the device's media provider (Android's media scanner and its MediaStore provider, authority
 * "media"), which the Robolectric host lacks. It scans one folder into its own SQLite tables, one for
 * MediaStore.Audio.Media and one for MediaStore.Video.Media, and answers queries, updates and deletes on their
 * collection and item (".../<id>") URIs as SQL with the caller's projection, selection, arguments and sort order.
 * A delete removes the row and the file; a delete request (MediaStore.createDeleteRequest) is answered with a
 * pending intent standing for the system's prompt. Other URIs (album art) answer as a device that has none.
 */
public class MediaStoreStandIn extends ContentProvider {
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
            + " artist TEXT, album TEXT, artist_id INTEGER, album_id INTEGER, year INTEGER, track INTEGER,"
            + " composer TEXT, album_artist TEXT, duration INTEGER, _size INTEGER, mime_type TEXT, date_added INTEGER,"
            + " date_modified INTEGER, is_music INTEGER, bucket_display_name TEXT, width INTEGER, height INTEGER,"
            + " resolution TEXT, title_key TEXT, artist_key TEXT, album_key TEXT";
    private static final Map<String, String> TYPES = new HashMap<>();
    static {
        String[] types = {"mp3", "audio/mpeg", "wav", "audio/x-wav", "m4a", "audio/mp4", "ogg", "audio/ogg",
                "flac", "audio/flac", "mp4", "video/mp4", "mkv", "video/x-matroska", "3gp", "video/3gpp",
                "webm", "video/webm"};
        for (int i = 0; i < types.length; i += 2) TYPES.put(types[i], types[i + 1]);
    }

    private SQLiteDatabase db;

    /** A stand-in attached to the context as the "media" provider, its tables filled from the folder. */
    public static MediaStoreStandIn create(Context context, File folder) {
        MediaStoreStandIn media = new MediaStoreStandIn();
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        media.attachInfo(context, info);
        media.scan(folder);
        return media;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (" + COLUMNS + ")");
        db.execSQL("CREATE TABLE video (" + COLUMNS + ")");
        return true;
    }

    /** Adds every audio and video file under the folder, as the media scanner does. */
    public void scan(File folder) {
        Logger.getLogger("org.jaudiotagger").setLevel(Level.OFF);
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) scan(file);
            String name = file.getName(), extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String type = TYPES.get(extension);
            if (type == null || !file.isFile()) continue;
            boolean audio = type.startsWith("audio/");
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", name);
            row.put("title", name.substring(0, name.length() - extension.length() - 1));
            row.put("_size", file.length());
            row.put("mime_type", type);
            row.put("date_added", System.currentTimeMillis() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("is_music", audio ? 1 : 0);
            row.put("bucket_display_name", file.getParentFile().getName());
            if (audio) readTags(file, row); else readMp4Header(file, row);
            // the sort keys that older orders name (MediaStore.Audio.keyFor)
            for (String key : new String[]{"title", "artist", "album"}) row.put(key + "_key", MediaStore.Audio.keyFor(row.getAsString(key)));
            db.insert(audio ? "audio" : "video", null, row);
        }
    }

    private void readTags(File file, ContentValues row) {
        row.put("artist", MediaStore.UNKNOWN_STRING);
        row.put("album", MediaStore.UNKNOWN_STRING);
        try {
            AudioFile audio = AudioFileIO.read(file);
            row.put("duration", Math.round(audio.getAudioHeader().getPreciseTrackLength() * 1000));
            Tag tag = audio.getTag();
            if (tag != null) {
                String[] keys = {"title", "artist", "album", "composer", "album_artist", "year", "track"};
                FieldKey[] fields = {FieldKey.TITLE, FieldKey.ARTIST, FieldKey.ALBUM, FieldKey.COMPOSER,
                        FieldKey.ALBUM_ARTIST, FieldKey.YEAR, FieldKey.TRACK};
                for (int i = 0; i < keys.length; i++) {
                    String value = tag.getFirst(fields[i]);
                    if (i >= 5) value = value.replaceAll("^(\\d*).*$", "$1");
                    if (!value.isEmpty()) row.put(keys[i], value);
                }
            }
        } catch (Exception e) {
            // unreadable or untagged: the file name stands as title, <unknown> as artist and album
        }
        row.put("artist_id", idOf("artist", row.getAsString("artist")));
        row.put("album_id", idOf("album", row.getAsString("album")));
    }

    /** One id per distinct artist or album name. */
    private long idOf(String column, String name) {
        try (Cursor c = db.rawQuery("SELECT " + column + "_id FROM audio WHERE " + column + "=?", new String[]{name})) {
            if (c.moveToFirst()) return c.getLong(0);
        }
        try (Cursor c = db.rawQuery("SELECT COUNT(DISTINCT " + column + ") + 1 FROM audio", null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** Duration from the movie header (mvhd), width and height from the first visual track header (tkhd). */
    private static void readMp4Header(File file, ContentValues row) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            readBoxes(in, in.length(), row);
        } catch (IOException e) {
            // not an MP4 (ISO) file: no duration or size in pixels
        }
        if (row.containsKey("width")) row.put("resolution", row.getAsInteger("width") + "x" + row.getAsInteger("height"));
    }

    private static void readBoxes(RandomAccessFile in, long end, ContentValues row) throws IOException {
        while (in.getFilePointer() + 8 <= end) {
            long start = in.getFilePointer(), size = in.readInt() & 0xffffffffL;
            String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "ISO-8859-1");
            if (size == 1) size = in.readLong();
            else if (size == 0) size = end - start;
            if (size < 8) return;
            if (type.equals("moov") || type.equals("trak")) {
                readBoxes(in, start + size, row);
            } else if (type.equals("mvhd")) {
                boolean v1 = in.readInt() >>> 24 == 1;
                in.skipBytes(v1 ? 16 : 8);
                long scale = in.readInt() & 0xffffffffL, length = v1 ? in.readLong() : in.readInt() & 0xffffffffL;
                if (scale > 0) row.put("duration", length * 1000 / scale);
            } else if (type.equals("tkhd") && !row.containsKey("width")) {
                boolean v1 = in.readInt() >>> 24 == 1;
                in.skipBytes((v1 ? 32 : 20) + 52);
                int width = in.readInt() >>> 16, height = in.readInt() >>> 16;
                if (width > 0 && height > 0) {
                    row.put("width", width);
                    row.put("height", height);
                }
            }
            in.seek(start + size);
        }
    }

    /** The table and the item id (or null) of an audio or video media URI; null for any other URI. */
    private static String[] target(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 3 || path.size() > 4 || !path.get(2).equals("media")) return null;
        if (!path.get(1).equals("audio") && !path.get(1).equals("video")) return null;
        return new String[]{path.get(1), path.size() == 4 ? path.get(3) : null};
    }

    private static String where(String[] target, String selection) {
        if (target[1] == null) return selection;
        return selection == null || selection.isEmpty() ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    private static String[] args(String[] target, String[] args) {
        if (target[1] == null) return args;
        List<String> all = new ArrayList<>();
        all.add(target[1]);
        if (args != null) all.addAll(java.util.Arrays.asList(args));
        return all.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] target = target(uri);
        if (target == null) return null;
        try {
            Cursor cursor = db.query(target[0], projection, where(target, selection), args(target, selectionArgs),
                    null, null, sortOrder);
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        } catch (SQLiteException e) {
            // as the device's provider: an unknown column is the caller's error
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] target = target(uri);
        if (target == null) return 0;
        String where = where(target, selection);
        String[] args = args(target, selectionArgs);
        try (Cursor c = db.query(target[0], new String[]{"_data"}, where, args, null, null, null)) {
            while (c.moveToNext()) new File(c.getString(0)).delete();
        }
        int count = db.delete(target[0], where, args);
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] target = target(uri);
        if (target == null) return 0;
        int count = db.update(target[0], values, where(target, selection), args(target, selectionArgs));
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String[] target = target(uri);
        if (target == null || target[1] == null) throw new FileNotFoundException("No item at " + uri);
        try (Cursor c = db.query(target[0], new String[]{"_data"}, "_id=?", new String[]{target[1]}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException("No item at " + uri);
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        String[] target = target(uri);
        if (target == null || target[1] == null) return null;
        try (Cursor c = db.query(target[0], new String[]{"mime_type"}, "_id=?", new String[]{target[1]}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * MediaStore.createDeleteRequest: the system's prompt to delete the items is a pending intent (its result
     * goes back to the caller; the items stay until the caller deletes them).
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) return null;
        Intent prompt = new Intent("android.provider.action.DELETE_REQUEST").putExtras(extras);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, prompt, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }
}
