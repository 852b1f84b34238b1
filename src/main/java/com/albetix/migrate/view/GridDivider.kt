package com.albetix.migrate.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.albetix.migrate.R

/**
 * 如果有其他属性，后面可以加，把dividerWidth 做成一个对象
 *
 * @constructor
 *
 * @param context  上下文
 * @param dividerWidth 间隔的线的宽度 像素
 * @param eachCount 每行的元素个数
 */
class GridDivider constructor( private val context: Context,
    val dividerWidth: Int = 2,
    val eachCount: Int = 3
) : RecyclerView.ItemDecoration() {
    private var paint: Paint? = null
    init {
        init()
    }

    private fun init() {
        paint = Paint()
        paint!!.color = context.resources.getColor(R.color.divider)
        paint!!.strokeWidth = dividerWidth.toFloat()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Only grids are drawn; any other layout manager gets no lines.
        if (parent.layoutManager is GridLayoutManager) {
            val childCount = parent.childCount //子View的个数

            // remainderSize and rows are not read below.
            val remainderSize = childCount % eachCount //除以每行个数的余数
            var rows = childCount / eachCount //计算包含几行
            for (i in 0 until childCount) {
                // Row and column come from the child index. With eachCount 3, i = 7 gives row 2
                // and column 1.
                val row = i / eachCount // 得到当前的行数
                // childAt (0) 1 2  3 4 5  6 7 8
                val child = parent.getChildAt(i)
                // Every cell is assumed to share this child's size. Horizontal positions are
                // multiples of it; vertical positions follow the child's own bounds.
                val childWidth = child.measuredWidth //元素的宽  分割线占用宽度
                val childHeight = child.measuredHeight //元素的高  分割线占用高度
                var column = i
                // For i below eachCount, i % eachCount equals i, so this is only a shortcut.
                if (i >= eachCount) {
                    //第二行 == 第0位 % 3 = 0
                    column = i % eachCount
                }

                //元素右侧的竖线
                c.drawRect(
                    (childWidth * (column + 1) + column * dividerWidth).toFloat(), //距离左边
                    child.top.toFloat(), //距离顶部

                    ((childWidth + dividerWidth) * (column + 1)).toFloat(), //距离右边
                    (child.bottom + dividerWidth).toFloat(), //距离底部
                    paint!!
                )

                //元素底部的横线
                c.drawRect(
                    (childWidth*column + column * dividerWidth).toFloat(), //距离左边
                    child.bottom.toFloat(), //距离顶部
                    (childWidth*(column + 1)  + (column + 1)  * dividerWidth).toFloat(), //距离右边
                    (child.bottom + dividerWidth).toFloat(), //距离底部
                    paint!!
                )
            }
        }
    }

    /**
     * No space is reserved around items for the lines.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
    }
}
