// Stand-in for android-gif-drawable's GifImageView (its decoder is a native library that cannot load on a JVM): a plain ImageView that shows the image's first frame.
// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): its GIF decoder is a native library that can't be loaded on the JVM here.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 只有应用用到的构造；图片按普通 ImageView 显示（GIF 只显示首帧，不播放）。
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
