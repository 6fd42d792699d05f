/*
 * Launches the camera or the gallery for a result, records which source answered, and decodes the
 * chosen image scaled down to the requested size. The calls must come in this order: takePhoto or
 * selectPhoto, then the activity passes its onActivityResult arguments to activityResult, then
 * getBitmap if that returned true, then clear. The instance fields carry the target size, source
 * and uri between these calls.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a photo with the camera or picks one from the album, through the activity's
 * onActivityResult, and hands it back scaled to fit the size asked for.
 */
public class TakePhotoUtils {
    /**
     * The activity's own request codes must differ from these two so that activityResult can tell
     * the results apart.
     */
    private static final int REQUEST_CAMERA = 7101;
    private static final int REQUEST_ALBUM = 7102;
    private final Activity mActivity;
    private File mPhotoFile;
    private Uri mUri;
    private boolean mFromCamera;
    /**
     * These are the target bounds in pixels, 640 x 640 until takePhoto or selectPhoto sets them.
     * Both must be positive.
     */
    private int mWidth = 640;
    private int mHeight = 640;

    public TakePhotoUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Needs a FileProvider with the package name as authority that serves cache-path ".".
     */
    public void takePhoto(int width, int height) {
        mWidth = width;
        mHeight = height;
        // The name is fixed, so each capture overwrites the one before it.
        mPhotoFile = new File(mActivity.getCacheDir(), "take_photo.jpg");
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName(), mPhotoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The write grant lets the camera app save into the provider uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    public void selectPhoto(int width, int height) {
        mWidth = width;
        mHeight = height;
        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, nothing starts and no result will arrive.
            LogUtils.e("TakePhotoUtils", "no app for " + intent.getAction());
        }
    }

    /**
     * @return true when this is the result of takePhoto or selectPhoto and a photo is ready for
     * getBitmap
     */
    public boolean activityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result leaves mUri as it was, so getBitmap still returns the previously
        // accepted photo.
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }
        // The camera answer is accepted only if takePhoto set the file on this instance.
        if (requestCode == REQUEST_CAMERA && mPhotoFile != null) {
            // A file uri to the app's own cache is enough for the content resolver to read it
            // here.
            mUri = Uri.fromFile(mPhotoFile);
            mFromCamera = true;
            return true;
        }
        if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            mUri = data.getData();
            mFromCamera = false;
            return true;
        }
        return false;
    }

    /**
     * The photo of the last accepted result, no larger than the size asked for, or null.
     */
    public Bitmap getBitmap(Intent data) {
        if (mUri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size. Each decode opens a new stream, because a
            // used stream cannot be rewound.
            options.inJustDecodeBounds = true;
            decode(options);
            int sample = 1;
            // The sample size doubles while halving again would still leave either side at or
            // above the target. For a 4000 x 3000 photo and 640 x 640, the sample goes 1 to 2 to 4
            // and stops at 4, since 4000/8 = 500 and 3000/8 = 375. The decode then gives about
            // 1000 x 750.
            while (options.outWidth / (sample * 2) >= mWidth || options.outHeight / (sample * 2) >= mHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = decode(options);
            if (bitmap == null) {
                return null;
            }
            Matrix matrix = new Matrix();
            // The scale is never above 1, so images are never enlarged. For the example, min(1,
            // 0.64, 0.853) = 0.64 gives 640 x 480.
            float scale = Math.min(1f, Math.min((float) mWidth / bitmap.getWidth(), (float) mHeight / bitmap.getHeight()));
            matrix.postScale(scale, scale);
            if (mFromCamera) {
                // Only camera shots are rotated by their EXIF orientation. Album picks keep their
                // stored orientation.
                int orientation = new ExifInterface(mPhotoFile.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                matrix.postRotate(orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
            }
            // With no scaling and no rotation, the decoded bitmap is returned without a copy.
            // Otherwise a filtered, transformed copy is made.
            return matrix.isIdentity() ? bitmap : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap decode(BitmapFactory.Options options) throws IOException {
        InputStream in = mActivity.getContentResolver().openInputStream(mUri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            // openInputStream may return null, so the close is guarded.
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Deletes the camera's temporary file.
     */
    public void clear() {
        // Calling this when no photo was taken does nothing.
        if (mPhotoFile != null) {
            mPhotoFile.delete();
        }
    }
}
