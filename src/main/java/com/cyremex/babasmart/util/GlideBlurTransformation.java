package com.cyremex.babasmart.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * Center-crops the image to the requested size, then returns a blurred copy at 30% of that size in
 * each dimension.
 */
public class GlideBlurTransformation extends CenterCrop {

    private static final String ID = "com.cyremex.babasmart.util.GlideBlurTransformation";

    private Context context;

    public GlideBlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        Bitmap roundBitmap = super.transform(pool, toTransform, outWidth, outHeight);
        // Blurring a smaller bitmap costs less, e.g. a 1000x600 target is blurred at 300x180.
        // Targets under 4 px give a zero size, which createScaledBitmap rejects.
        roundBitmap = blurBitmap(context, roundBitmap, 18f, ((int) (outWidth*0.3)), ((int) (outHeight*0.3)));
        return roundBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int width, int height) {


        // Scale the bitmap down and make a copy of it to receive the blurred result
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        // A separate output bitmap keeps the blur's input and output allocations apart.
        Bitmap outBitmap = Bitmap.createBitmap(bitmap);

        // Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);

        // Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

        // Set the radius of the blur
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // ScriptIntrinsicBlur accepts radii only in (0, 25], so 18 is within range.
            theIntrinsic.setRadius(radius);
        }

        // Perform the Renderscript
        theIntrinsic.setInput(allIn);
        // The blur writes into allOut only; outBitmap holds no result until the copy below.
        theIntrinsic.forEach(allOut);

        // Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap);

        allIn.destroy();
        allOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return outBitmap;

    }

}
