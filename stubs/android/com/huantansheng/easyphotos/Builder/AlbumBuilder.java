/* Stand-in for EasyPhotos' album builder (see EasyPhotos). */
package com.huantansheng.easyphotos.Builder;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumBuilder {
    private static int requests;

    private final FragmentActivity activity;
    private String type = "image";

    public AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    /** "video" or "image": the kind of file the picker offers. */
    public AlbumBuilder filter(String type) {
        this.type = type;
        return this;
    }

    /** The platform's picker gives one file, the count the app asks for. */
    public AlbumBuilder setCount(int count) {
        return this;
    }

    public void start(SelectCallback callback) {
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String> pick = activity.getActivityResultRegistry().register("easyphotos_" + requests++,
                new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
                    @Override
                    public void onActivityResult(Uri uri) {
                        launcher[0].unregister();
                        ArrayList<Photo> photos = new ArrayList<>();
                        ArrayList<String> paths = new ArrayList<>();
                        String path = uri == null ? null : localPath(uri);
                        if (path != null) {
                            photos.add(new Photo());
                            paths.add(path);
                        }
                        callback.onResult(photos, paths, false);
                    }
                });
        launcher[0] = pick;
        pick.launch(type + "/*");
    }

    /** A file Uri's own path; other content is copied into the cache folder first. */
    private String localPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }
}
