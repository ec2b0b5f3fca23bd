/*
 * Runs the photo-frame editor: it decodes the picture named by the "ImageUri" extra at a reduced
 * sample size and shows it in an image view. The user can drag, pinch-scale and rotate that image
 * through GestureTouchListener, which rewrites the shared imageMatrix on each touch. The frame,
 * sticker and text buttons open other screens with request codes 2, 3 and 1, and onActivityResult
 * applies the chosen frame or sticker by its index into frameIds or stickerIds. A tap in the
 * filter gallery builds a GPU filter, renders mainImageBitmap through it offscreen and shows the
 * result. Save captures the main layout as a JPEG, starts ShareActivity with its path and
 * finishes; the static views are set in onCreate and cleared in onDestroy.
 */
package com.evdelor.rainbow.photo.frame.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evdelor.rainbow.photo.frame.AdHelper;
import com.evdelor.rainbow.photo.frame.R;
import com.evdelor.rainbow.photo.frame.ShareActivity;
import com.evdelor.rainbow.photo.frame.Sticker.StickerView;
import com.evdelor.rainbow.photo.frame.Sticker.StickerIcon;
import com.evdelor.rainbow.photo.frame.Sticker.DeleteIconEvent;
import com.evdelor.rainbow.photo.frame.Sticker.DrawableSticker;
import com.evdelor.rainbow.photo.frame.Sticker.FlipIconEvent;
import com.evdelor.rainbow.photo.frame.Sticker.ScaleIconEvent;
import com.evdelor.rainbow.photo.frame.TextActivity;
import com.evdelor.rainbow.photo.frame.filter.FilterGalleryAdapter;
import com.evdelor.rainbow.photo.frame.filter.Filter1977;
import com.evdelor.rainbow.photo.frame.filter.FilterAmaro;
import com.evdelor.rainbow.photo.frame.filter.FilterBrannan;
import com.evdelor.rainbow.photo.frame.filter.FilterEarlybird;
import com.evdelor.rainbow.photo.frame.filter.FilterHefe;
import com.evdelor.rainbow.photo.frame.filter.FilterHudson;
import com.evdelor.rainbow.photo.frame.filter.FilterInkwell;
import com.evdelor.rainbow.photo.frame.filter.FilterLomo;
import com.evdelor.rainbow.photo.frame.filter.LordKelvinFilter;
import com.evdelor.rainbow.photo.frame.filter.FilterNashville;
import com.evdelor.rainbow.photo.frame.filter.FilterRise;
import com.evdelor.rainbow.photo.frame.filter.FilterSierra;
import com.evdelor.rainbow.photo.frame.filter.FilterSutro;
import com.evdelor.rainbow.photo.frame.filter.FilterToaster;
import com.evdelor.rainbow.photo.frame.filter.FilterValencia;
import com.evdelor.rainbow.photo.frame.filter.FilterWalden;
import com.evdelor.rainbow.photo.frame.filter.FilterXproll;
import com.evdelor.rainbow.photo.frame.filter.FilterTools;
import com.evdelor.rainbow.photo.frame.filter.FilterTools.FilterLookup;
import com.evdelor.rainbow.photo.frame.filter.FilterTools.FilterType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSourceOverBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.FilterRenderer;
import jp.co.cyberagent.android.gpuimage.OffscreenPixelBuffer;
import jp.co.cyberagent.android.gpuimage.Rotation;

/**
 * Handles clicks from the six toolbar buttons and item clicks from the filter gallery; onCreate
 * registers this activity as both listeners.
 */
public class FrameActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Created in onCreate and asked to show an interstitial after a frame or sticker is applied,
     * when the text screen opens, on confirmed exit and after a save.
     */
    AdHelper adHelper;
    /**
     * This field is static, so it holds the layout of the most recently created instance until
     * that instance is destroyed.
     */
    static RelativeLayout mainLayout;
    private Display display;
    private Point screenSize;
    /**
     * Filled in onCreate from the default display; screenHeight later bounds the decoded size in
     * loadScaledBitmap.
     */
    private int screenWidth, screenHeight, canvasSize;
    /**
     * The decoded photo that filters render from; a flip replaces it with a mirrored copy, so a
     * filter chosen after a flip works on the mirrored image. A filter result is shown but never
     * stored here, so a flip after a filter shows the flipped, unfiltered photo.
     */
    private Bitmap mainImageBitmap;
    // Matrices
    private Matrix baseMatrix = new Matrix();
    /**
     * imageMatrix is the live matrix on the image view, and baseMatrix holds a copy taken when a
     * gesture starts. Each move rebuilds imageMatrix from that copy plus the whole gesture so far,
     * so small per-event changes never pile up into drift.
     */
    private Matrix imageMatrix = new Matrix();
    /**
     * This field is static, so it holds the image view of the most recently created instance until
     * that instance is destroyed.
     */
    static ImageView mainImageView;
    /**
     * Set by the save branch to the JPEG destination; its absolute path is the "ImageUri" extra
     * passed to ShareActivity.
     */
    public File outputFile = null;
    /**
     * The filter last applied; onItemClick compares its class with the newly built one and skips
     * all rendering when they match, so tapping the same gallery item twice does nothing the
     * second time.
     */
    private GPUImageFilter filter;
    /**
     * The on-screen renderer made in onCreate; onItemClick copies its flip flags to the offscreen
     * renderer and queues the filter swap on it.
     */
    private FilterRenderer renderer;
    /**
     * Static so the static addSticker can reach it; it refers to the view of the most recently
     * created instance and is cleared in onDestroy.
     */
    private static StickerView stickerView;
    private static final String TAG = FrameActivity.class.getSimpleName();



    /**
     * Turns touches on the main image view into its image matrix: one finger drags, and two
     * fingers scale around their midpoint and rotate around the view's centre. It reads and writes
     * baseMatrix and imageMatrix of the enclosing activity, so they live across gestures.
     */
    final class GestureTouchListener implements View.OnTouchListener {

        /**
         * 0 when idle, 1 while a single finger drags, 2 after a second finger lands; ACTION_MOVE
         * only acts in modes 1 and 2.
         */
        int mode = 0;
        /**
         * Where the first finger went down; a drag's offset is measured from here.
         */
        PointF startPoint = new PointF();
        /**
         * Midpoint of the two fingers when the second one landed; it stays the scaling pivot for
         * the rest of the pinch, even if the fingers slide.
         */
        PointF midPoint = new PointF();
        /**
         * Finger spacing when the second finger landed; the current spacing divided by this gives
         * the scale factor.
         */
        float startDistance = 1f;
        /**
         * Angle in degrees of the line between the fingers when the second landed; rotation
         * applied is the change from it.
         */
        private float startAngle;
        ImageView touchedView;

        /**
         * Always returns true so the view keeps getting the rest of the gesture after ACTION_DOWN.
         * The matrix is pushed to the view after every event, including ones that change nothing.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            touchedView = (ImageView) v;
            // Masking drops the pointer-index bits, so a second or third finger's down or up event
            // still matches ACTION_POINTER_DOWN or ACTION_POINTER_UP.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Snapshot before the drag, so each move applies the total offset from the
                    // down point to the pre-gesture state.
                    baseMatrix.set(imageMatrix);
                    startPoint.set(event.getX(), event.getY());
                    mode = 1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Angle and spacing use pointers 0 and 1 only; a third finger landing resets
                    // the start values from those two again.
                    startAngle = rotation(event);
                    startDistance = spacing(event);
                    // Snapshot again so the pinch starts from wherever the drag left the image
                    // rather than from before the drag.
                    baseMatrix.set(imageMatrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
                    mode = 2;
                    break;
                // Lifting any finger ends the gesture, and moves are then ignored until a new
                // first or second finger goes down; so after a pinch, the remaining finger cannot
                // drag until it is lifted and pressed again.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    mode = 0;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (mode == 1) {
                        // Drag example: down at (100, 200) and now at (130, 180) gives a
                        // translation of (30, -20) on top of the snapshot.
                        imageMatrix.set(baseMatrix);
                        imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                    } else if (mode == 2) {
                        float endDistance = spacing(event);
                        imageMatrix.set(baseMatrix);
                        // Scaling is skipped when the fingers are 10 pixels apart or less, which
                        // keeps a near-zero spacing from shrinking the image to almost nothing;
                        // rotation still applies. Example: fingers 200 pixels apart at the start
                        // and 300 now give a scale of 1.5 about the midpoint.
                        if (endDistance > 10f) {
                            float scale = endDistance / startDistance;
                            imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                        float endAngle = rotation(event);
                        float angle = endAngle - startAngle;

                        // Rotation pivots on the view's centre, not on the finger midpoint, and
                        // the integer division rounds an odd size down. Example: a finger line
                        // that started at 10 degrees and is now at 40 rotates the image by 30
                        // degrees.
                        imageMatrix.postRotate(angle, touchedView.getMeasuredWidth() / 2, touchedView.getMeasuredHeight() / 2);

                    }
                    break;
            }

            touchedView.setImageMatrix(imageMatrix);
            return true;
        }

        // Distance Between Two Points
        private float spacing(MotionEvent event) {

            // Reads pointer index 1, so it needs two pointers down; it is only called from the
            // second-finger and two-finger move branches. Example: offsets of 3 and 4 give 5.
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);

        }

        // Angle of the line between the first two pointers
        private float rotation(MotionEvent event) {
            // atan2(dy, dx) converted to degrees, between -180 and 180; for example dx 10 and dy
            // 10 give 45.
            double delta_x = (event.getX(0) - event.getX(1));
            double delta_y = (event.getY(0) - event.getY(1));
            double radians = Math.atan2(delta_y, delta_x);
            return (float) Math.toDegrees(radians);
        }


    }

    /**
     * Decodes the file at a power-of-two sample size so neither side is larger than twice the
     * screen height. The first decode with inJustDecodeBounds reads only the dimensions and no
     * pixels. A file that cannot be decoded leaves outWidth and outHeight at -1, so the loop does
     * not run.
     */
    private Bitmap loadScaledBitmap(String imageFilePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imageFilePath, options);
        int requiredWidth = options.outWidth;
        int requiredHeight = options.outHeight;
        int inSampleSize = 1;
        // Example: a 4000x3000 photo with screenHeight 1000 halves once to 2000x1500 with sample
        // size 2; 2000 is not above 2000, so it stops and the bitmap decodes at about 2000x1500.
        while (requiredWidth > screenHeight * 2 || requiredHeight > screenHeight * 2) {
            // Halve until both sides fit within twice the screen height
            requiredWidth /= 2;
            requiredHeight /= 2;
            inSampleSize *= 2;
        }
        // A fresh Options object leaves inJustDecodeBounds false, so this decode returns real
        // pixels.
        BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
        scaledOptions.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(imageFilePath, scaledOptions);
    }


    /**
     * Frame backgrounds by index; the "result" extra for request code 2 indexes this array
     * directly, and onCreate starts on the entry at index 12.
     */
    static Integer[] frameIds = new Integer[]{
            R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3,
            R.drawable.frame_4, R.drawable.frame_5, R.drawable.frame_6,
            R.drawable.frame_7, R.drawable.frame_8, R.drawable.frame_9,
            R.drawable.frame_10, R.drawable.frame_11, R.drawable.frame_12,
            R.drawable.frame_13, R.drawable.frame_14, R.drawable.frame_15,
            R.drawable.frame_16, R.drawable.frame_17, R.drawable.frame_18,};


    /**
     * Sticker drawables indexed directly by the "result" extra returned for request code 3; an
     * index past the end throws ArrayIndexOutOfBoundsException.
     */
    static Integer[] stickerIds = new Integer[]{
            R.drawable.stickers_1, R.drawable.stickers_2, R.drawable.stickers_3,
            R.drawable.stickers_4, R.drawable.stickers_5,
            R.drawable.stickers_6, R.drawable.stickers_7, R.drawable.stickers_8,
            R.drawable.stickers_9, R.drawable.stickers_10, R.drawable.stickers_11,
            R.drawable.stickers_12, R.drawable.stickers_13, R.drawable.stickers_14,
            R.drawable.stickers_15, R.drawable.stickers_16, R.drawable.stickers_17,
            R.drawable.stickers_18, R.drawable.stickers_19, R.drawable.stickers_20,
            R.drawable.stickers_21, R.drawable.stickers_22, R.drawable.stickers_23,
            R.drawable.stickers_24, R.drawable.stickers_25, R.drawable.stickers_26,
            R.drawable.stickers_27, R.drawable.stickers_28, R.drawable.stickers_29,
            R.drawable.stickers_30, R.drawable.stickers_31, R.drawable.stickers_32,
            R.drawable.stickers_33, R.drawable.stickers_34, R.drawable.stickers_35,
            R.drawable.stickers_36, R.drawable.stickers_37, R.drawable.stickers_38,
            R.drawable.stickers_39, R.drawable.stickers_40, R.drawable.stickers_41,
            R.drawable.stickers_42, R.drawable.stickers_43, R.drawable.stickers_44,
            R.drawable.stickers_45, R.drawable.stickers_46, R.drawable.stickers_47,
            R.drawable.stickers_48, R.drawable.stickers_49, R.drawable.stickers_50,
            R.drawable.stickers_51, R.drawable.stickers_52, R.drawable.stickers_53,
            R.drawable.stickers_54, R.drawable.stickers_55, R.drawable.stickers_56,
            R.drawable.stickers_57, R.drawable.stickers_58, R.drawable.stickers_59,
            R.drawable.stickers_60, R.drawable.stickers_61, R.drawable.stickers_62,
            R.drawable.stickers_63, R.drawable.stickers_64, R.drawable.stickers_65,
            R.drawable.stickers_66, R.drawable.stickers_67, R.drawable.stickers_68,
            R.drawable.stickers_69, R.drawable.stickers_70, R.drawable.stickers_71,
            R.drawable.stickers_72, R.drawable.stickers_73, R.drawable.stickers_74,
            R.drawable.stickers_75, R.drawable.stickers_76, R.drawable.stickers_77,
            R.drawable.stickers_78, R.drawable.stickers_79,
            R.drawable.smily_1, R.drawable.smily_2,
            R.drawable.smily_3, R.drawable.smily_4,
            R.drawable.smily_5, R.drawable.smily_6,
            R.drawable.smily_7, R.drawable.sticker_3, R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6, R.drawable.sticker_7,
            R.drawable.sticker_8, R.drawable.sticker_9, R.drawable.sticker_10, R.drawable.sticker_11, R.drawable.sticker_12, R.drawable.sticker_13,
            R.drawable.sticker_14, R.drawable.sticker_15, R.drawable.sticker_16, R.drawable.sticker_17, R.drawable.sticker_18, R.drawable.sticker_19,
            R.drawable.sticker_20, R.drawable.sticker_21, R.drawable.sticker_22, R.drawable.sticker_23, R.drawable.sticker_24, R.drawable.sticker_25,
            R.drawable.sticker_26, R.drawable.sticker_27, R.drawable.sticker_28, R.drawable.sticker_29, R.drawable.sticker_30};

    /**
     * Static, reaching the current instance only through the static stickerView, so it throws a
     * NullPointerException before the first onCreate or after onDestroy.
     */
    public static void addSticker(Drawable drawable) {
        stickerView.addSticker(new DrawableSticker(drawable));
    }

    /**
     * Sets every toolbar button except save back to its hover background and hides the filter
     * gallery. Click handlers call it and then give their own button the normal background, so at
     * most one button looks selected.
     */
    private void resetButtons() {
        findViewById(R.id.btn_text).setBackgroundResource(R.drawable.btn_text_hover);
        findViewById(R.id.btn_frame).setBackgroundResource(R.drawable.btn_frame_hover);
        findViewById(R.id.btn_sticker).setBackgroundResource(R.drawable.btn_sticker_hover);
        findViewById(R.id.btn_flip).setBackgroundResource(R.drawable.btn_flip_hover);
        findViewById(R.id.filterGallery).setVisibility(View.GONE);
        findViewById(R.id.btn_filter).setBackgroundResource(R.drawable.btn_effect_hover);

    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves the screen as it was. Request 1
     * opens the text screen again with a plain startActivity, so its result never comes back here;
     * 2 and 3 read the chosen index from the "result" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //text layout
                    Intent i = new Intent(this, TextActivity.class);
                    i.putExtra("activityCode", 4);
                    startActivity(i);

                    break;
                case 2:
                    //frame layout
                    int frameIndex = data.getExtras().getInt("result");
                    // getExtras() is used without a check, so an OK result with no extras throws a
                    // NullPointerException here or in the sticker case.
                    findViewById(R.id.frameLayout).setBackgroundResource(frameIds[frameIndex]);
                    adHelper.displayInterstitial();
                    break;
                case 3:
                    // sticker layout
                    int stickerIndex = data.getExtras().getInt("result");
                    addSticker(ContextCompat.getDrawable(this, stickerIds[stickerIndex]));
                    adHelper.displayInterstitial();
                    break;
            }
        }
    }


    /**
     * Back opens a confirmation dialog and does not close the screen itself; only Exit finishes,
     * and Cancel just dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // finish() returns before the activity is destroyed, so the interstitial
                        // call below still runs with this activity alive.
                        finish();
                        adHelper.displayInterstitial();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Dispatches by view id; only the six buttons registered in onCreate reach it, and any other
     * id matches no case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // saving Image

                stickerView.setLocked(true);
                // Stickers are locked before the capture; the failure branch below unlocks them
                // again so editing can go on.
                resetButtons();
                // The name is hours, minutes, seconds, day, month and year joined by underscores,
                // so two saves in the same second get the same name and the second write replaces
                // the first file.
                String format = new SimpleDateFormat("HH_mm_ss_dd_MM_yyyy").format(new Date());
                String fileName = "PEraser" + format + ".jpg";
                String storagePath = Environment.getExternalStorageDirectory().toString();
                File folder = new File(storagePath + "/" + getString(R.string.app_name));
                folder.mkdir();
                // With external storage mounted the file goes in the app-named folder there;
                // otherwise it goes in the app's internal files directory.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    // if external memory is mounted then write onto it
                    outputFile = new File(storagePath + "/" + getString(R.string.app_name) + "/" + fileName);
                    FileOutputStream fos = null;
                    try {
                        // Opening and closing the stream creates an empty file at the path; the
                        // JPEG write below opens it again and replaces the contents.
                        fos = new FileOutputStream(outputFile);
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // if external memory is not mounted then write into internal memory
                    outputFile = new File(getFilesDir(), "frame_");

                }
                // get image from RelativeLayout
                mainLayout.setDrawingCacheEnabled(true);
                // The drawing cache must be enabled before getDrawingCache can return a rendered
                // bitmap, and layout() places the layout at the origin with its measured size
                // before the capture.
                int width = mainLayout.getMeasuredWidth();
                int height = mainLayout.getMeasuredHeight();
                mainLayout.layout(0, 0, width, height);
                // The returned bitmap belongs to the view's cache, which is released when the
                // cache is disabled, so compression has to finish before
                // setDrawingCacheEnabled(false) runs on either path.
                Bitmap bitmap = mainLayout.getDrawingCache(true);
                try {

                    FileOutputStream fos = new FileOutputStream(outputFile);
                    // JPEG at quality 90 on a 0 to 100 scale, written straight into the open
                    // stream.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Nothing was saved, so the editor stays open as it was for another try.
                    mainLayout.setDrawingCacheEnabled(false);
                    stickerView.setLocked(false);
                    Toast.makeText(this, "Image not saved.", Toast.LENGTH_LONG).show();
                    break;
                }

                mainLayout.setDrawingCacheEnabled(false);
                Toast.makeText(this, String.format("Image save at %s/%s.", storagePath + "/" + getString(R.string.app_name), fileName), Toast.LENGTH_LONG).show();
                try {
                    // Asks the media scanner to index the new file so gallery apps can list it;
                    // the completion callback is empty and nothing waits for it.
                    MediaScannerConnection.scanFile(this.getApplicationContext(), new String[]{outputFile.getAbsolutePath()}, null,

                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                } catch (Exception e) {
                    Log.i("inCathc Block", "Hello welcome in catch blocke");
                    System.out.println("error is==" + e);
                }
                // Start ShareActivity
                Intent intent = new Intent(this.getApplicationContext(), ShareActivity.class);
                // put output image path with extras
                intent.putExtra("ImageUri", outputFile.getAbsolutePath());
                // Finishing after starting ShareActivity takes the editor off the back stack, so
                // Back from the share screen does not come back here.
                startActivity(intent);
                finish();
                adHelper.displayInterstitial();
                break;

            case R.id.btn_text:
                Intent textIntent = new Intent(this, TextActivity.class);
                textIntent.putExtra("activityCode", 4);
                // Request code 1 routes the result to the first case in onActivityResult.
                startActivityForResult(textIntent, 1);
                resetButtons();
                findViewById(R.id.btn_text).setBackgroundResource(R.drawable.btn_text_normal);
                adHelper.displayInterstitial();
                break;

            case R.id.btn_filter:
                resetButtons();
                // No other screen is opened for filters; the gallery is shown here and onItemClick
                // applies the chosen one.
                findViewById(R.id.filterGallery).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_filter).setBackgroundResource(R.drawable.btn_effect_normal);
                break;

            case R.id.btn_frame:
                // Request code 2 routes the returned index to the frame case in onActivityResult.
                Intent frameIntent = new Intent(getBaseContext(), GridLayoutActivity.class);
                frameIntent.putExtra("SelectObjectCode", 2);
                startActivityForResult(frameIntent, 2);
                resetButtons();
                findViewById(R.id.btn_frame).setBackgroundResource(R.drawable.btn_frame_normal);
                break;

            case R.id.btn_sticker:
                // Request code 3 routes the returned index to the sticker case in
                // onActivityResult.
                Intent stickerIntent = new Intent(getBaseContext(), GridLayoutActivity.class);
                stickerIntent.putExtra("SelectObjectCode", 3);
                startActivityForResult(stickerIntent, 3);
                resetButtons();
                findViewById(R.id.btn_sticker).setBackgroundResource(R.drawable.btn_sticker_normal);
                break;

            case R.id.btn_flip:
                // Scaling x by -1 and y by 1 mirrors the image from side to side; createBitmap
                // makes a new mirrored bitmap that replaces mainImageBitmap, so a second flip
                // gives back the original orientation.
                Matrix matrix = new Matrix();
                matrix.postScale(-1.0f, 1.0f);
                mainImageBitmap = Bitmap.createBitmap(mainImageBitmap, 0, 0, mainImageBitmap.getWidth(), mainImageBitmap.getHeight(), matrix, true);
                mainImageView.setImageBitmap(mainImageBitmap);
                resetButtons();
                findViewById(R.id.btn_flip).setBackgroundResource(R.drawable.btn_flip_normal);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_frame);
        adHelper = new AdHelper(this);
        display = ((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenSize = new Point();
        // Display.getSize exists only from API level 13, so older devices use the older getWidth
        // and getHeight.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
            display.getSize(screenSize);
            screenWidth = screenSize.x;
            screenHeight = screenSize.y;
        } else {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }

        canvasSize = screenHeight;
        // These static fields take the views of the newest instance, so the static addSticker and
        // the save and filter paths always work on whichever instance ran onCreate last.
        mainLayout = findViewById(R.id.MainLayout);

        findViewById(R.id.btn_filter).setOnClickListener(this);
        findViewById(R.id.btn_flip).setOnClickListener(this);
        findViewById(R.id.btn_frame).setOnClickListener(this);
        findViewById(R.id.btn_sticker).setOnClickListener(this);
        findViewById(R.id.btn_text).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        // The "ImageUri" extra must be present, or getExtras() or the parse throws; parsing it as
        // a Uri and turning it back into a string leaves a plain file path unchanged for the file
        // decode.
        String imageFilePath = getIntent().getExtras().getString("ImageUri");
        Uri imgUri = Uri.parse(imageFilePath);
        imageFilePath = String.valueOf(imgUri);

        // Must come after the screen size is read above, because loadScaledBitmap bounds the
        // decode by screenHeight.
        mainImageBitmap = loadScaledBitmap(imageFilePath);
        mainImageView = findViewById(R.id.mainImgview);
        mainImageView.setImageBitmap(mainImageBitmap);
        GestureTouchListener gestureTouchList = new GestureTouchListener();
        mainImageView.setOnTouchListener(gestureTouchList);
        findViewById(R.id.frameLayout).setEnabled(false);
        // The screen opens with the frame at index 12 until the user picks another through the
        // frame button.
        findViewById(R.id.frameLayout).setBackgroundResource(frameIds[12]);

        //Gallery
        Gallery gallery = findViewById(R.id.filterGallery);
        // The clicked gallery position indexes the filter list built in onItemClick, so the
        // adapter's items have to appear in that list's order.
        gallery.setAdapter(new FilterGalleryAdapter(this));
        gallery.setOnItemClickListener(this);

        // Filter
        filter = new GPUImageFilter();
        // The plain pass-through filter is the starting filter; onItemClick replaces it on the
        // first tap whose filter has a different class.
        renderer = new FilterRenderer(filter);

        // Stickers
        stickerView = findViewById(R.id.sticker_view);

        // Each icon pairs a drawable and an int with the event run when it is touched: delete,
        // scale and flip.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.sticker_ic_close_white_18dp), 0);
        deleteIcon.iconEvent = new DeleteIconEvent();

        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.sticker_ic_scale_white_18dp), 3);
        zoomIcon.iconEvent = new ScaleIconEvent();

        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.mipmap.sticker_ic_flip_white_18dp), 1);
        flipIcon.iconEvent = new FlipIconEvent();


        // The icons are handed over as one list in the order delete, zoom, flip.
        stickerView.setIcons(Arrays.asList(deleteIcon,zoomIcon,flipIcon));
        // The view starts unlocked with its icons shown; save locks it before the capture, and
        // only a failed save unlocks it.
        stickerView.setLocked(false);
        stickerView.showIcons = true;
        stickerView.postInvalidate();

        // Every callback only writes a debug line under TAG.
        stickerView.listener=new StickerView.StickerListener() {
            @Override
            public void onStickerAdded() {
                Log.d(TAG,"onStickerAdded");
            }

            @Override
            public void onStickerDeleted() {
                Log.d(TAG,"onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished() {
                Log.d(TAG,"onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown() {
                Log.d(TAG,"onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomFinished() {
                Log.d(TAG,"onStickerZoomFinished");

            }

            @Override
            public void onStickerFlipped() {
                Log.d(TAG,"onStickerFlipped");
            }

            @Override
            public void onDoubleTapped() {
                Log.d(TAG,"onDoubleTapped: double tap will be with two click");
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Once the statics are cleared, addSticker and any other use of those views throw a
        // NullPointerException until another instance runs onCreate.
        super.onDestroy();
        // The static views would otherwise keep this finished screen and its bitmaps in memory.
        mainLayout = null;
        mainImageView = null;
        stickerView = null;
    }

    @Override
    @SuppressLint("NewApi")
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FilterLookup fl=new FilterLookup();

        // Filters in gallery order; the clicked position selects one of them
        fl.addFilter("1977", FilterType.I_1977);
        fl.addFilter("Amaro", FilterType.I_AMARO);
        fl.addFilter("Brannan", FilterType.I_BRANNAN);
        fl.addFilter("Earlybird", FilterType.I_EARLYBIRD);
        fl.addFilter("Hefe", FilterType.I_HEFE);
        fl.addFilter("Hudson", FilterType.I_HUDSON);
        fl.addFilter("Inkwell", FilterType.I_INKWELL);
        fl.addFilter("Lomo", FilterType.I_LOMO);
        fl.addFilter("LordKelvin", FilterType.I_LORDKELVIN);
        fl.addFilter("Nashville", FilterType.I_NASHVILLE);
        fl.addFilter("Rise", FilterType.I_RISE);
        fl.addFilter("Sierra", FilterType.I_SIERRA);
        fl.addFilter("sutro", FilterType.I_SUTRO);
        fl.addFilter("Toaster", FilterType.I_TOASTER);
        fl.addFilter("Valencia", FilterType.I_VALENCIA);
        fl.addFilter("Walden", FilterType.I_WALDEN);
        fl.addFilter("Xproll", FilterType.I_XPROII);

        // Positions 0 to 16 are the named filter classes above in order, then 17 contrast, 18
        // brightness, 19 sepia, 20 vignette, 21 tone curve and 22 the lookup filter, 23 entries in
        // all.
        fl.addFilter("Contrast", FilterType.CONTRAST);
        fl.addFilter("Brightness", FilterType.BRIGHTNESS);

        fl.addFilter("Sepia", FilterType.SEPIA);
        fl.addFilter("Vignette", FilterType.VIGNETTE);
        fl.addFilter("ToneCurve", FilterType.TONE_CURVE);
        fl.addFilter("Lookup (Amatorka)", FilterType.LOOKUP_AMATORKA);

        // The position indexes filterTypes directly; for example, the item at position 19 selects
        // SEPIA.
        FilterType type = fl.filterTypes.get(position);
        // This local shadows the field of the same name; after the switch, this.filter means the
        // field.
        GPUImageFilter filter = null;

        // Set only for the blend types, whose filter is built after the switch by
        // FilterTools.createBlendFilter.
        Class clazz = null;

        // Only the 23 types added to the lookup above can reach this switch from a gallery tap.
        switch (type) {
            case CONTRAST:
                filter = new GPUImageContrastFilter(2.0f);
                break;
            case GAMMA:
                filter = new GPUImageGammaFilter(2.0f);
                break;
            case INVERT:
                filter = new GPUImageColorInvertFilter();
                break;
            case PIXELATION:
                filter = new GPUImagePixelationFilter();
                break;
            case HUE:
                filter = new GPUImageHueFilter();
                break;
            case BRIGHTNESS:
                filter = new GPUImageBrightnessFilter(.1f);
                break;
            case GRAYSCALE:
                filter = new GPUImageGrayscaleFilter();
                break;
            case SEPIA:
                filter = new GPUImageSepiaFilter();
                break;
            case SHARPEN:
                filter = new GPUImageSharpenFilter();
                ((GPUImageSharpenFilter) filter).setSharpness(2.0f);
                break;
            case SOBEL_EDGE_DETECTION:
                filter = new GPUImageSobelEdgeDetection();
                break;
            case THREE_X_THREE_CONVOLUTION:
                // The kernel's columns are -1, 0 and 1 with the middle row doubled, the horizontal
                // Sobel gradient, so flat areas come out near zero.
                filter = new GPUImage3x3ConvolutionFilter();
                ((GPUImage3x3ConvolutionFilter) filter).setConvolutionKernel(new float[]{
                        -1.0f, 0.0f, 1.0f,
                        -2.0f, 0.0f, 2.0f,
                        -1.0f, 0.0f, 1.0f
                });
                break;
            case EMBOSS:
                filter = new GPUImageEmbossFilter();
                break;
            case POSTERIZE:
                filter = new GPUImagePosterizeFilter();
                break;
            case FILTER_GROUP:
                List<GPUImageFilter> filters = new LinkedList<>();
                filters.add(new GPUImageContrastFilter());
                filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                filters.add(new GPUImageGrayscaleFilter());
                filter = new GPUImageFilterGroup(filters);
                break;
            case SATURATION:
                filter = new GPUImageSaturationFilter();
                break;
            case EXPOSURE:
                filter = new GPUImageExposureFilter(0.0f);
                break;
            case HIGHLIGHT_SHADOW:
                filter = new GPUImageHighlightShadowFilter();
                break;
            case MONOCHROME:
                filter = new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
                break;
            case OPACITY:
                filter = new GPUImageOpacityFilter();
                break;
            case RGB:
                filter = new GPUImageRGBFilter();
                break;
            case WHITE_BALANCE:
                filter = new GPUImageWhiteBalanceFilter();
                break;
            case VIGNETTE:
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                // The vignette is centred at the middle of the image (0.5, 0.5 in texture
                // coordinates), with black as its colour and start and end values of 0.3 and 0.75.
                filter = new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
                break;
            case TONE_CURVE:
                // The tone curve is read from a raw resource each time this type is chosen.
                filter = new GPUImageToneCurveFilter();
                ((GPUImageToneCurveFilter) filter).setFromCurveFileInputStream(this.getResources().openRawResource(R.raw.tone_cuver_sample));
                break;
            case BLEND_ADD:
                clazz = GPUImageAddBlendFilter.class;
                break;
            case BLEND_DIFFERENCE:
                clazz = GPUImageDifferenceBlendFilter.class;
                break;
            case BLEND_SOURCE_OVER:
                clazz = GPUImageSourceOverBlendFilter.class;
                break;
            case BLEND_COLOR_BURN:
                clazz = GPUImageColorBurnBlendFilter.class;
                break;
            case BLEND_COLOR_DODGE:
                clazz = GPUImageColorDodgeBlendFilter.class;
                break;
            case BLEND_DARKEN:
                clazz = GPUImageDarkenBlendFilter.class;
                break;
            case BLEND_DISSOLVE:
                clazz = GPUImageDissolveBlendFilter.class;
                break;
            case BLEND_EXCLUSION:
                clazz = GPUImageExclusionBlendFilter.class;
                break;
            case BLEND_HARD_LIGHT:
                clazz = GPUImageHardLightBlendFilter.class;
                break;
            case BLEND_LIGHTEN:
                clazz = GPUImageLightenBlendFilter.class;
                break;
            case BLEND_DIVIDE:
                clazz = GPUImageDivideBlendFilter.class;
                break;
            case BLEND_MULTIPLY:
                clazz = GPUImageMultiplyBlendFilter.class;
                break;
            case BLEND_OVERLAY:
                clazz = GPUImageOverlayBlendFilter.class;
                break;
            case BLEND_SCREEN:
                clazz = GPUImageScreenBlendFilter.class;
                break;
            case BLEND_ALPHA:
                clazz = GPUImageAlphaBlendFilter.class;
                break;
            case BLEND_COLOR:
                clazz = GPUImageColorBlendFilter.class;
                break;
            case BLEND_HUE:
                clazz = GPUImageHueBlendFilter.class;
                break;
            case BLEND_SATURATION:
                clazz = GPUImageSaturationBlendFilter.class;
                break;
            case BLEND_LUMINOSITY:
                clazz = GPUImageLuminosityBlendFilter.class;
                break;
            case BLEND_LINEAR_BURN:
                clazz = GPUImageLinearBurnBlendFilter.class;
                break;
            case BLEND_SOFT_LIGHT:
                clazz = GPUImageSoftLightBlendFilter.class;
                break;
            case BLEND_SUBTRACT:
                clazz = GPUImageSubtractBlendFilter.class;
                break;
            case BLEND_CHROMA_KEY:
                clazz = GPUImageChromaKeyBlendFilter.class;
                break;
            case BLEND_NORMAL:
                clazz = GPUImageNormalBlendFilter.class;
                break;
            case LOOKUP_AMATORKA:
                // The lookup table bitmap is decoded from resources each time this type is chosen.
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.lookup_amatorka));
                break;
            case I_1977:
                filter=new Filter1977(this);
                break;
            case I_AMARO:
                filter=new FilterAmaro(this);
                break;
            case I_BRANNAN:
                filter=new FilterBrannan(this);
                break;
            case I_EARLYBIRD:
                filter=new FilterEarlybird(this);
                break;
            case I_HEFE:
                filter=new FilterHefe(this);
                break;
            case I_HUDSON:
                filter=new FilterHudson(this);
                break;
            case I_INKWELL:
                filter=new FilterInkwell(this);
                break;
            case I_LOMO:
                filter=new FilterLomo(this);
                break;
            case I_LORDKELVIN:
                filter=new LordKelvinFilter(this);
                break;
            case I_NASHVILLE:
                filter=new FilterNashville(this);
                break;
            case I_RISE:
                filter=new FilterRise(this);
                break;
            case I_SIERRA:
                filter=new FilterSierra(this);
                break;
            case I_SUTRO:
                filter=new FilterSutro(this);
                break;
            case I_TOASTER:
                filter=new FilterToaster(this);
                break;
            case I_VALENCIA:
                filter=new FilterValencia(this);
                break;
            case I_WALDEN:
                filter=new FilterWalden(this);
                break;
            case I_XPROII:
                filter=new FilterXproll(this);
                break;
            default:
                // A type with no branch here throws, so a type added to the lookup also needs a
                // case.
                throw new IllegalStateException("No filter of that type!");
        }

        if (clazz != null) {
            filter = FilterTools.createBlendFilter(this, clazz);
        }

        // Rendering runs only when there is no current filter or the new filter's class differs
        // from it; since filters are compared by class, choosing the same item again changes
        // nothing.
        if (this.filter == null
                || (filter != null && !this.filter.getClass().equals(filter.getClass()))) {
            this.filter = filter;
            // A separate renderer draws offscreen so the on-screen renderer keeps its state; it
            // copies that renderer's flip flags and uses no rotation.
            FilterRenderer offscreenRenderer = new FilterRenderer(this.filter);
            offscreenRenderer.setRotation(Rotation.NORMAL, renderer.flipHorizontal, renderer.flipVertical);

            // The buffer has the bitmap's size, so the rendered result has the same dimensions as
            // mainImageBitmap.
            OffscreenPixelBuffer pixelBuffer = new OffscreenPixelBuffer(mainImageBitmap.getWidth(), mainImageBitmap.getHeight());
            pixelBuffer.renderer = offscreenRenderer;
            // When the current thread's name does not equal pixelBuffer.threadOwner, the surface
            // callbacks are skipped and only an error is logged.
            if (!Thread.currentThread().getName().equals(pixelBuffer.threadOwner)) {
                Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
            } else {
                // Surface creation comes before the size change, and both come before the image is
                // set and drawn; the buffer's own width and height are passed as the surface size.
                pixelBuffer.renderer.onSurfaceCreated(pixelBuffer.gl, pixelBuffer.eglConfig);
                pixelBuffer.renderer.onSurfaceChanged(pixelBuffer.gl, pixelBuffer.width, pixelBuffer.height);
            }

            offscreenRenderer.setImageBitmap(mainImageBitmap);
            Bitmap result = null;
            // result stays null unless the frame is drawn on the thread whose name matches
            // pixelBuffer.threadOwner. In that case the image view is set to a null bitmap further
            // down.
            if (pixelBuffer.renderer == null) {
                Log.e("PixelBuffer", "getBitmap: Renderer was not set.");
            } else if (Thread.currentThread().getName().equals(pixelBuffer.threadOwner)) {
                // Two frames are drawn before the pixels are read, and convertToBitmap then copies
                // the buffer into pixelBuffer.bitmap, which becomes the result.
                pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
                pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
                pixelBuffer.convertToBitmap();
                result = pixelBuffer.bitmap;
            } else {
                Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
            }

            pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
            pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
            // Tear-down releases the current context and surfaces, destroys the surface and
            // context, then terminates the display, so the GL resources made for this one render
            // do not outlive it.
            pixelBuffer.egl.eglMakeCurrent(pixelBuffer.eglDisplay, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            pixelBuffer.egl.eglDestroySurface(pixelBuffer.eglDisplay, pixelBuffer.eglSurface);
            pixelBuffer.egl.eglDestroyContext(pixelBuffer.eglDisplay, pixelBuffer.eglContext);
            pixelBuffer.egl.eglTerminate(pixelBuffer.eglDisplay);

            // Swap the on-screen renderer's filter on its GL thread
            final GPUImageFilter newFilter = this.filter;
            // runOnDraw queues the work for the renderer's next draw on its GL thread; newFilter
            // is captured as a final local because this.filter may change again before the
            // runnable runs.
            renderer.runOnDraw(new Runnable() {
                @Override
                public void run() {
                    // The previous renderer.filter is destroyed only after the new filter has been
                    // set, so the renderer never holds a destroyed filter.
                    final GPUImageFilter oldFilter = renderer.filter;
                    renderer.setFilter(newFilter);
                    if (oldFilter != null) {
                        oldFilter.destroy();
                    }
                    renderer.filterChanged = true;
                }
            });

            // The on-screen renderer gets the same source bitmap as the offscreen pass.
            if (mainImageBitmap != null) {
                renderer.setImageBitmap(mainImageBitmap);
            }

            // Only the view gets the filtered copy; mainImageBitmap keeps the unfiltered pixels,
            // so the next filter starts from the original and filters never stack.
            mainImageView.setImageBitmap(result);
        }
    }


    /**
     * onPause, onResume, onStart and onStop only call through to Activity; no editing state is
     * written to or read from a Bundle, so it lives only in fields and views.
     */
    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
