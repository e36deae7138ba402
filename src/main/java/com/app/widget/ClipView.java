/*
 * Dims everything outside a centered square and outlines that square. The square's side is the
 * view width minus 100. onDraw fills the four bands above, below, left and right of the square,
 * then draws its four edges, all with one paint that is created once and reused.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {

    /**
     * Shared by every rectangle and line in onDraw. It is set up in the three-argument
     * constructor, which the other two constructors reach through this(...).
     */
    private Paint paint;

    public ClipView(Context context) {
        // A null AttributeSet here means no XML attributes, so the view falls back to its
        // defaults.
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 创建画笔
        paint = new Paint();
    }

    // 绘制会被调用多次 如果初始化onDraw方法里 回造成绘制很慢
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: width 1080 and height 1920 give a side of 980, so the clear square spans x 50
        // to 1030 and y 470 to 1450. The top band then covers y 0 to 470 and the right band starts
        // at x 1030.
        int width = getWidth();
        int height = getHeight();
        // 边框的长度
        int borderlength = width - 100;
        // 设置画笔的颜色
        paint.setColor(0xaa000000);
        // 绘制 上面的区域
        canvas.drawRect(0, 0, width, (height - borderlength) / 2, paint);

        // 绘制 下面的区域
        canvas.drawRect(0, (height + borderlength) / 2, width, height, paint);

        // 绘制 左边的区域
        canvas.drawRect(0, (height - borderlength) / 2, (width - borderlength)/2, (height + borderlength) / 2, paint);

        // 绘制 右边的区域
        canvas.drawRect(borderlength + (width - borderlength)/2, (height - borderlength) / 2, width, (height + borderlength) / 2, paint);

        //-----------边框开始---------------
        // 上
        canvas.drawLine((width - borderlength)/2, (height - borderlength) / 2,
                width - (width - borderlength)/2, (height - borderlength) / 2, paint);
        // 下
        canvas.drawLine((width - borderlength)/2, (height + borderlength) / 2,
                width - (width - borderlength)/2, (height + borderlength) / 2, paint);
        // 左
        canvas.drawLine((width - borderlength)/2, (height - borderlength) / 2,
                (width - borderlength)/2, (height + borderlength) / 2, paint);
        // 右
        canvas.drawLine(width - (width - borderlength)/2, (height - borderlength) / 2,
                width - (width - borderlength)/2, (height + borderlength) / 2, paint);
        //-----------边框结束---------------
    }


}
