/*
 * Converts between text and QR images using ZXing. creatQRCode encodes content into a 400 by 400
 * black-and-white bitmap. decodeFromPhoto copies every pixel of a bitmap into a luminance source
 * and tries to read a code from it. Each method returns null instead of throwing on the exception
 * it catches. createQRCode only forwards to creatQRCode.
 */
package com.cyremex.huascan.tool;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成(内容 -> Bitmap)与识别(Bitmap -> 内容)，UTF-8 编码
 */
public class RxQRCode {

    /**
     * QRCodeWriter scales the code to the requested size, so the BitMatrix read below is exactly
     * QR_SIZE by QR_SIZE.
     */
    private static final int QR_SIZE = 400;

    /**
     * 生成二维码，失败返回 null
     */
    public static Bitmap creatQRCode(String content) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The quiet zone is set to one module, narrower than the writer's default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Uses a row-major index y * width + x, matching the stride of QR_SIZE passed
                    // to setPixels.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_SIZE, 0, 0, QR_SIZE, QR_SIZE);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Gives the same result as creatQRCode; both names run the same code.
     */
    public static Bitmap createQRCode(String content) {
        return creatQRCode(content);
    }

    /**
     * 识别图片中的二维码，没有识别到返回 null
     */
    public static Result decodeFromPhoto(Bitmap photo) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        // Allocates one int per pixel. For a 1080 by 1920 frame that is 2,073,600 ints, about 8
        // MB, on every call.
        int[] pixels = new int[width * height];
        photo.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // Only the charset hint is set, so MultiFormatReader tries all the formats it
            // supports, not just QR.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
