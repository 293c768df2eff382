/*
 * Spreads a fixed horizontal spacing evenly across the columns of a RecyclerView grid and adds a
 * top gap to every row after the first, using the span count, top offset and spacing given to the
 * constructor.
 */
package airplane.simulator.feiji.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int topOffset;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount, int topOffset, int spacing) {
        this.spanCount = spanCount;
        this.topOffset = topOffset;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);//获取position
        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 0/20,
        // 10/10 and 20/0, so each pair of neighbours has a combined gap of 30 and every item gives
        // up the same 20 pixels of width.
        int column = position % spanCount;//思路是拿到当前item的列position

        //item左侧偏移量
        outRect.left = column * spacing / spanCount;
        //item偏移量
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        if(position >= spanCount) {//只有非第一行才有topOffset间距
            outRect.top = topOffset;//item顶部偏移量
        }
    }

}
