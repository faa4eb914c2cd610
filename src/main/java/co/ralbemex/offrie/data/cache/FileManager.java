package co.ralbemex.offrie.data.cache;

import android.content.Context;

import timber.log.Timber;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * {@link FileManager} which is used to read files stored in raw folder.
 */
public class FileManager {

    private final Context context;

    /**
     * Raw files are always decoded with this charset.
     */
    private static final String CHARSET = "UTF-8";

    /**
     * Constructor of the class {@link FileManager}.
     *
     * @param context Context.
     */
    public FileManager(Context context) {
        this.context = context;
    }

    /**
     * Read a raw file given by the resource id.
     *
     * @param resourceId The resource id.
     * @return Buffer reader of the file, or null if the charset is not supported.
     */
    public BufferedReader readRawFile(int resourceId) {
        // An unknown resource id throws here, before any reader is built.
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        BufferedReader reader = null;
        try {
            // Closing the returned reader also closes inputStream, so the caller owns closing it.
            reader = new BufferedReader(new InputStreamReader(inputStream, CHARSET));
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }
        return reader;
    }

}
