package app.model;

import android.graphics.Rect;

import node.TouchNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A touch node that holds child nodes, drawn in list order (the last one on top).
 */
public class ItemGroup extends TouchNode {
    public final List<TouchNode> items = new ArrayList<>();

    public ItemGroup(Rect bounds, int touchable) {
        super(bounds, touchable);
    }

    public int getCount() {
        return items.size();
    }

    public TouchNode getItem(int index) {
        return items.get(index);
    }
}
