/*
 * Stand-in for the EasyPhotos album library, which is not served here. Only what the app calls:
 * the pick is handed on to the platform's picker, and the picked file comes back as a local path.
 */
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /** The platform's picker has no camera button and draws its own thumbnails. */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
