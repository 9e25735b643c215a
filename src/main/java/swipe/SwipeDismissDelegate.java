package swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDirectionAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.Objects;
import java.util.WeakHashMap;



/**
 * 通过 SwipeDismissBehavior 将视图滑出的无障碍命令
 */
public class SwipeDismissDelegate implements AccessibilityViewCommand {
    public final SwipeDismissBehavior swipe;

    /**
     * 构造函数初始化成员变量
     *
     * @param swipe SwipeDismissBehavior 对象
     */
    public SwipeDismissDelegate(SwipeDismissBehavior swipe) {
        this.swipe = swipe;
    }

    /**
     * 将视图滑出并设为透明
     *
     * @param view   要滑出的视图
     * @param arguments  命令参数，未使用
     * @return  视图可被滑动关闭时返回 true
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {

        // This only acts when the behavior accepts this view for dismissal. Otherwise the command
        // reports false.
        if (swipe.canSwipeDismissView(view)) {
            boolean dismissToLeft = false;
            boolean isRtl = (ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL);

            int direction = SwipeDirectionAccess.of(swipe);
            // START_TO_END goes left only in RTL and END_TO_START only in LTR. Any other value
            // always goes right.
            if ((direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl)) {
                dismissToLeft = true;
            }
            int width = view.getWidth();
            // Offsets by one full view width, so width 300 moves the view to -300 or 300.
            ViewCompat.offsetLeftAndRight(view, dismissToLeft ? -width : width);
            view.setAlpha(0.0F);


            Objects.requireNonNull(swipe);
            return true;
        }
        return false;
    }
}
