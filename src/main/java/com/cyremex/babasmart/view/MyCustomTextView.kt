/*
 * Text view that draws on top of its own text. It adds yellow and green centre lines, two sample
 * lines with strikethrough and underline, and a centred label drawn twice: first in black, then in
 * red clipped to a left-hand fraction set by percent. Setting percent invalidates the view, so
 * animating it from 0 to 1 sweeps the red across the label. All helpers share one Paint and each
 * sets only some of its properties, so the order of the calls in onDraw decides what the later
 * draws inherit.
 */
package com.cyremex.babasmart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MyCustomTextView : AppCompatTextView {
    /**
     * Meant to run from 0 to 1: at 0 no red shows and at 1 the whole label is red.
     */
    var percent = 0f
        get() = field
        set(value) {
            field = value
            //invalidate()的意思就是，告知当前的view刷新onDraw()，然后就会重新执行onDraw()，之后会根据重新执行的onDraw()绘制的信息将之前的内容覆盖掉。
            invalidate()
        }
    private val mPaint = Paint()

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onDraw(canvas: Canvas?) {

        // The view's normal text is drawn first, and everything below is painted over it.
        super.onDraw(canvas)

        if (canvas != null) {
            drawLineX(canvas)
        }

        if (canvas != null) {
            drawLineY(canvas)
        }


        if (canvas != null) {
            drawText(canvas)
        }

        if (canvas != null) {
            drawCenterText(canvas)
            drawCenterText2(canvas)
        }


    }

    private fun drawCenterText(canvas: Canvas) {
        // save and restore keep the clip local to this label, so later draws are not clipped.
        canvas.save()

        mPaint.textSize = 80f
        mPaint.color = Color.BLACK
        mPaint.style = Paint.Style.FILL


        val fontMetrics = mPaint.fontMetrics
        //获取字体度量对象，方便计算字体高度
        var baseline: Float =
            height / 2f + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent
        //计算控件中间Y轴坐标值，然后计算加入字体度量高度后的baseline
        val textWidth = mPaint.measureText(textName)
        // For example, a width of 1000 and a text width of 400 give a startX of 300.
        val startX = (width - textWidth) / 2
            canvas.clipRect(
                Rect(
                    startX.toInt(),
                    0,
                    width,
                    height
                )
            )
        canvas.drawText(textName, startX, baseline, mPaint)


        canvas.restore()
    }
    private fun drawCenterText2(canvas: Canvas) {
        canvas.save()

        mPaint.textSize = 80f
        mPaint.color = Color.RED
        mPaint.style = Paint.Style.FILL


        val fontMetrics = mPaint.fontMetrics
        //获取字体度量对象，方便计算字体高度
        var baseline: Float =
            height / 2f + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent
        //计算控件中间Y轴坐标值，然后计算加入字体度量高度后的baseline
        val textWidth = mPaint.measureText(textName)
        val startX = (width - textWidth) / 2
        // With percent 0.5 and the numbers above, endX is 500, so the red covers the left half of
        // the label.
        val endX = startX  + percent * textWidth
         canvas.clipRect(
             Rect(
                 startX.toInt(),
                 0,
                 endX.toInt(),
                 height
             )
         )

        // The red copy is drawn at the same spot as the black one, so inside the clip it covers
        // it.
        canvas.drawText(textName, startX, baseline, mPaint)


        canvas.restore()
    }


    private val textName = "斗战胜佛陀"
    private fun drawText(canvas: Canvas) {


        mPaint.textSize = 80f
        mPaint.color = Color.BLACK
        mPaint.style = Paint.Style.FILL
        // These flags are never cleared, so both centred labels drawn after this are also struck
        // through and underlined.
        mPaint.isStrikeThruText = true//中划线
        mPaint.isUnderlineText = true//下划线

        // This draws two lines, each 80 px further right and down than the last: (0,300) and then
        // (80,380).
        for (i in 0..1) {
            val textOffset = 80 * i
            canvas.drawText("信曾哥得永生$i", 0f + textOffset, 300f + textOffset, mPaint)
        }

    }


    /**
     * Draws a vertical line through the horizontal centre, 4 px wide, across the full height.
     */
    private fun drawLineY(canvas: Canvas) {
        mPaint.color = Color.GREEN
        mPaint.strokeWidth = (4.toFloat())
        mPaint.style = Paint.Style.FILL
        canvas.drawLine(
            (width / 2.toFloat()), 0f,
            (width / 2.toFloat()), (height).toFloat(), mPaint
        )


    }


    /**
     * Draws a horizontal line through the vertical centre, across the full width.
     */
    private fun drawLineX(canvas: Canvas) {
        mPaint.color = Color.YELLOW
        mPaint.strokeWidth = (4.toFloat())
        mPaint.style = Paint.Style.FILL
        canvas.drawLine(
            0f, (height / 2.toFloat()),
            (width).toFloat(), (height / 2.toFloat()), mPaint
        )


    }
}
