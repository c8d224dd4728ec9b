// Stand-in for dhaval2404 ImagePicker (not served by any registry):
// com.github.dhaval2404.imagepicker.ImagePickerActivity, the screen ImagePicker's intent opens (the real
// library declares it in its manifest; with this stand-in the app's manifest has to).
// It starts the system picker (ACTION_GET_CONTENT image/* for the gallery, ACTION_IMAGE_CAPTURE for
// the camera, whose result without EXTRA_OUTPUT is the preview bitmap), centre-crops to a square,
// scales down to the max result size, JPEG-compresses to the max KB, writes the image to
// cacheDir/image_picker/ and finishes with RESULT_OK and the file Uri, or RESULT_ERROR and a message.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {

    private static final int REQUEST_PICK = 4041;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return; // the picker is already open
        // Without EXTRA_OUTPUT, the camera app returns only a small preview bitmap; the real
        // library gives the camera an output file, so its camera result is the full-size photo.
        Intent pick = getIntent().getBooleanExtra(ImagePicker.EXTRA_CAMERA, false)
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finishWithError("No app found to pick an image");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bitmap bitmap = data.getData() != null ? decode(data.getData()) : (Bitmap) data.getParcelableExtra("data");
            if (bitmap == null) {
                finishWithError("Failed to read the image");
                return;
            }
            File file = save(resize(bitmap));
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        } catch (IOException | SecurityException e) {
            finishWithError(e.getMessage());
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int maxW = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxH = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        int sample = 1;
        while (maxW > 0 && maxH > 0 && options.outWidth / (sample * 2) >= maxW && options.outHeight / (sample * 2) >= maxH) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private Bitmap resize(Bitmap bitmap) {
        if (getIntent().getBooleanExtra(ImagePicker.EXTRA_CROP_SQUARE, false)) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // This stub cuts the centre square without asking, whereas the real library opens a
            // crop screen where the user moves and sizes the square.
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        int maxW = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxH = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        if (maxW > 0 && maxH > 0 && (bitmap.getWidth() > maxW || bitmap.getHeight() > maxH)) {
            float scale = Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }

    private File save(Bitmap bitmap) throws IOException {
        long maxBytes = getIntent().getLongExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0) * 1024;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxBytes > 0 && bytes.size() > maxBytes && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File dir = new File(getCacheDir(), "image_picker");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file;
    }

    private void finishWithError(String message) {
        setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, message));
        finish();
    }
}
