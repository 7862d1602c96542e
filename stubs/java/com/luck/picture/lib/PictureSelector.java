// Stand-in for the PictureSelector library (gallery pick and preview), written from its callers: ProblemAskActivity.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Picks through the system picker; content: results are copied to the cache dir, file: results used in place. */
public class PictureSelector {
    static Context sContext;
    static int sMaxSelectNum;
    static boolean sCompress;
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored here, and forResult opens the system image picker instead of the
     * library's own picker screen.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }

    /**
     * Hands the item to an external ACTION_VIEW app, unlike the library, which shows its own
     * preview screen.
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        String path = medias.get(position).getPath();
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*");
        mActivity.startActivity(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    // the system picker has no limit, so cut at maxSelectNum
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && list.size() < sMaxSelectNum; i++) add(list, clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            add(list, data.getData());
        }
        return list;
    }

    private static void add(List<LocalMedia> list, Uri uri) {
        ContentResolver cr = sContext.getContentResolver();
        String type = cr.getType(uri);
        if (type == null) type = "image/jpeg";
        if ("file".equals(uri.getScheme())) {
            list.add(new LocalMedia(uri.getPath(), type, sCompress, uri.getPath()));
            return;
        }
        // Content results are copied into the cache dir, and compressPath points at the copy.
        // Nothing is compressed even when sCompress is set. An item whose read fails is left out
        // of the list.
        File file = new File(sContext.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + list.size() + "." + type.substring(type.indexOf('/') + 1));
        try (InputStream in = cr.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            list.add(new LocalMedia(uri.toString(), type, sCompress, file.getPath()));
        } catch (IOException e) {
            Log.w("PictureSelector", "cannot read " + uri, e);
        }
    }
}
