/*
 * A RecyclerView adapter over a list of TrackingRecord items. Its lookup, binding, counting and
 * list-changing methods are native, so only the field and the listener wiring are visible in Java.
 * Each class's static initializer makes a call with a fixed number before any of its native
 * methods can run.
 */
package ui.adapter;

import tracking.TrackingRecord;

import android.support.util.mFSNf;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FrameAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public final List<TrackingRecord> items = new ArrayList<>();

    static {
        mFSNf.classes2Init0(518);
    }

    public native int findPosition(String frameId);

    public native List<TrackingRecord> getItems();

    @Override
    public native ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(ItemViewHolder holder, int position);

    @Override
    public native int getItemCount();

    public native void addItem(TrackingRecord item);

    public native void clearItems();


    public static class ItemClickListener implements View.OnClickListener {
        /**
         * The holder this listener was created for, kept for the native onClick.
         */
        public final ItemViewHolder holder;

        static {
            mFSNf.classes2Init0(440);
        }

        public ItemClickListener(FrameAdapter adapter, ItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public native void onClick(View v);
    }
}
