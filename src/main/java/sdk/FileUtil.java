/*
 * Creates and writes text files by name in the app's files folder, and logs any IOException
 * instead of throwing it.
 */
package sdk;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Text files in the app's files folder.
 */
public class FileUtil {
    public static void prepareFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        try {
            // createNewFile leaves an existing file untouched and only returns false, so calling
            // this again changes nothing.
            file.createNewFile();
        } catch (IOException e) {
            Log.e("FileUtil", "prepareFile: " + name, e);
        }
    }

    public static void writeFile(Context context, String name, String text) {
        // FileOutputStream replaces any earlier content, and try-with-resources closes the stream
        // even when the write fails; the text goes out as UTF-8 bytes.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("FileUtil", "writeFile: " + name, e);
        }
    }
}
