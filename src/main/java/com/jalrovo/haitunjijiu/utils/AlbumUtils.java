/*
 * Opens the PictureSelector gallery for picking images or an avatar, and its preview screen. It
 * also supplies a crop engine that cuts a centred square without showing a crop screen. openAlbum
 * and openAlbumTouXiang both go through open, which reads and then resets the static isTx flag, so
 * a caller wanting a square crop must set isTx right before opening. Crop results are handed back
 * to the selector fragment through its onActivityResult.
 */
package com.jalrovo.haitunjijiu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册工具（PictureSelector）：选图结果回到调用页面的 onActivityResult，请求码 188，
 * 用 PictureSelector.obtainSelectorList(data) 取出
 */
public class AlbumUtils {
    private static final int REQUEST_CODE = 188;
    /**
     * 选头像前置为 true：这次选图只选一张并裁成正方形（结果看 getCutPath），用过即复位
     */
    public static boolean isTx = false;

    /**
     * 打开相册选图
     *
     * @param selectList 已选的图片
     * @param max        最多选几张
     */
    public static void openAlbum(Context context, List<LocalMedia> selectList, int max) {
        open(context, selectList, max);
    }

    /**
     * 打开相册选头像
     */
    public static void openAlbumTouXiang(Activity activity, List<LocalMedia> selectList) {
        open(activity, selectList, 1);
    }

    private static void open(Context context, List<LocalMedia> selectList, int max) {
        // A max above 1 selects multiple mode, otherwise single mode. For example, max 9 allows up
        // to 9 picks, while max 1 (the avatar case) gives single select. selectList is passed in
        // as the already-chosen items.
        PictureSelectionModel model = PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(max > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(max)
                .setSelectedData(selectList);
        // Checked only here and cleared even if the user then cancels the picker, so every avatar
        // pick needs the flag set again.
        if (isTx) {
            model.setCropEngine(new SquareCropEngine());
            isTx = false;
        }
        model.forResult(REQUEST_CODE);
    }

    /**
     * 预览图片，可删除（删除的图片从 selectList 里去掉）
     */
    public static void visitAlbum(Context context, int position, ArrayList<LocalMedia> selectList) {
        PictureSelector.create(context)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                        // Edits the caller's list in place, so the caller sees deletions without
                        // any result callback.
                        selectList.remove(position);
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
                .startActivityPreview(position, true, selectList);
    }

    /**
     * 只预览图片
     */
    public static void visitAlbumF(Context context, int position, ArrayList<LocalMedia> selectList) {
        // Unlike the true passed in visitAlbum, false here offers no delete, and download is
        // hidden, so this preview is view-only.
        PictureSelector.create(context)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .isHidePreviewDownload(true)
                .startActivityPreview(position, false, selectList);
    }

    /**
     * 头像裁剪：没有 uCrop 这类裁剪界面，按图片中心裁出最大的正方形，写到 PictureSelector 给的输出文件，
     * 再把结果按裁剪页面的方式交回（输出 Uri 放在 "output"）
     */
    private static class SquareCropEngine implements CropFileEngine {
        /**
         * Upper bound for the decode: the image is halved only while its shorter side would stay
         * at least 1080 px after the next halving.
         */
        private static final int MAX_SIZE = 1080;

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            Context context = fragment.requireContext();
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions, without allocating pixels, so the
                // sample size can be chosen before the real decode.
                options.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                // 大图先按 2 的倍数缩小再裁
                options.inSampleSize = 1;
                // Example: a 4000x3000 photo has a shorter side of 3000. 3000/2 = 1500 ≥ 1080, so
                // the sample size becomes 2. 3000/4 = 750 < 1080, so the loop stops and the photo
                // decodes at 2000x1500. A 2000 px shorter side stays at 1, because 1000 < 1080.
                while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIZE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap;
                // The stream is reopened because the bounds-only decode already consumed the first
                // one.
                try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                // decodeStream gives null for unreadable data; throwing sends that case into the
                // crop-error result below.
                if (bitmap == null) {
                    throw new IllegalStateException("图片读取失败");
                }
                int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // Cuts the centred square. For a 2000x1500 bitmap, size is 1500, the left offset
                // is (2000-1500)/2 = 250 and the top offset is 0.
                Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
                // destinationUri is used as a file path, and the square is written there as JPEG
                // at quality 90.
                try (OutputStream out = new FileOutputStream(destinationUri.getPath())) {
                    square.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                Intent result = new Intent();
                // Shapes the result like a crop screen's: the output Uri under
                // MediaStore.EXTRA_OUTPUT, plus the square side as both width and height. It is
                // delivered straight to the selector fragment with RESULT_OK.
                result.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
                result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size);
                result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size);
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
            } catch (Exception e) {
                Intent error = new Intent();
                error.putExtra(Crop.EXTRA_ERROR, e);
                fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, error);
            }
        }
    }
}
