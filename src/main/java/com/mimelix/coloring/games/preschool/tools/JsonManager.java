/*
 * Stores a single string per file inside an app-private directory. getData never fails: a file
 * that is missing or unreadable both come back as "{}". saveData replaces the file's whole
 * contents, and any write error is only printed.
 */
package com.mimelix.coloring.games.preschool.tools;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes a text (JSON) file in the app's private directory getDir(dir).
 */
public class JsonManager {

    /**
     * Returns the file's text, or "{}" when the file is absent or unreadable.
     */
    public static String getData(Context context, String dir, String file) {
        File f = new File(context.getDir(dir, Context.MODE_PRIVATE), file);
        if (!f.exists()) {
            return "{}";
        }
        try (FileInputStream in = new FileInputStream(f)) {
            // The buffer is sized from the file's length, and the loop keeps reading because one
            // read may return fewer bytes than were asked for.
            byte[] bytes = new byte[(int) f.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // An early end of stream stops the loop, and only the bytes actually read are
                // decoded.
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "{}";
        }
    }

    /**
     * Note the order of the arguments, file before dir, which is the reverse of getData's.
     */
    public static void saveData(Context context, String file, String dir, String data) {
        File f = new File(context.getDir(dir, Context.MODE_PRIVATE), file);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
