/* Stand-in for EasyPhotos' picked file (see EasyPhotos); the app reads only the paths. */
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
}
