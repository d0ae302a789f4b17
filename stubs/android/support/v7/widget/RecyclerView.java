// Stand-in for the Android support library's RecyclerView, under the short member names its
// shipped build carries: a platform GridLayout with one column per span, which creates and binds
// one holder per item of its adapter (no recycling; layouts wrap it in a ScrollView).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class RecyclerView extends GridLayout {
    private a adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setColumnCount(layoutManager.spanCount);
    }

    public void setAdapter(a adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        bindItems();
    }

    void bindItems() {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            v holder = adapter.b(this, 0);
            adapter.a(holder, position);
            addView(holder.itemView);
        }
    }

    /** Adapter */
    public abstract static class a {
        private RecyclerView recyclerView;

        /** getItemCount */
        public abstract int a();

        /** onBindViewHolder */
        public abstract void a(v holder, int position);

        /** onCreateViewHolder */
        public abstract v b(ViewGroup parent, int viewType);

        /** notifyDataSetChanged */
        public final void e() {
            if (recyclerView != null) {
                recyclerView.bindItems();
            }
        }
    }

    /** ViewHolder */
    public abstract static class v {
        public final View itemView;

        public v(View itemView) {
            this.itemView = itemView;
        }
    }
}
