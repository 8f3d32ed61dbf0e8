// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.github.CymChad, not served on
// Maven Central): a RecyclerView adapter over a data list with one row layout, header views above
// the rows and a load-more row below them. Only the members this app calls are here.
package com.chad.library.adapter.base;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;

    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    private final int layoutResId;
    private List<T> data;

    private LinearLayout headerLayout;

    private RequestLoadMoreListener requestLoadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable;
    private boolean nextLoadEnable;
    private boolean loading;
    private int loadMoreStatus = STATUS_DEFAULT;

    private Class<?> holderClass;
    private boolean holderClassResolved;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * The live list: changes made to it show after a notify call.
     */
    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (requestLoadMoreListener != null) {
            nextLoadEnable = true;
            loadMoreEnable = true;
            loading = false;
            loadMoreStatus = STATUS_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        // Both addData forms redraw the whole list here, where the library notifies only the
        // inserted range.
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> newData) {
        data.addAll(position, newData);
        notifyDataSetChanged();
    }

    /**
     * All header views sit, in the order added, in one row above the data rows.
     */
    public void addHeaderView(View header) {
        // Returns nothing, where the library returns the header's index in the header row.
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View header) {
        if (headerLayout == null || getHeaderLayoutCount() == 0) {
            return;
        }
        headerLayout.removeView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        loadMoreEnable = enable;
        if (oldCount != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        }
    }

    /**
     * The listener is called, posted on the list, when the load-more row is shown while more data
     * may come; it is called again only after loadMoreComplete() or a tap on the failure row.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.requestLoadMoreListener = listener;
        this.nextLoadEnable = true;
        this.loadMoreEnable = true;
        this.loading = false;
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = true;
        loadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(getLoadMorePosition());
    }

    public void loadMoreEnd() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnable = false;
        loadMoreStatus = STATUS_END;
        notifyItemChanged(getLoadMorePosition());
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        loadMoreStatus = STATUS_FAIL;
        notifyItemChanged(getLoadMorePosition());
    }

    private int getLoadMoreViewCount() {
        if (requestLoadMoreListener == null || !loadMoreEnable || data.isEmpty()) {
            return 0;
        }
        return 1;
    }

    private int getLoadMorePosition() {
        return getHeaderLayoutCount() + data.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        if (position - headerCount < data.size()) {
            return 0;
        }
        return LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            ViewGroup oldParent = (ViewGroup) headerLayout.getParent();
            if (oldParent != null) {
                oldParent.removeView(headerLayout);
            }
            return new BaseViewHolder(headerLayout);
        }
        if (viewType == LOADING_VIEW) {
            return new BaseViewHolder(createLoadMoreView(parent));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMoreView(holder.itemView);
                autoLoadMore();
                break;
            default:
                convert(holder, data.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    private void autoLoadMore() {
        if (loading || !nextLoadEnable || loadMoreStatus != STATUS_DEFAULT || requestLoadMoreListener == null) {
            return;
        }
        loading = true;
        loadMoreStatus = STATUS_LOADING;
        final RequestLoadMoreListener listener = requestLoadMoreListener;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        };
        if (recyclerView != null) {
            recyclerView.post(request);
        } else {
            request.run();
        }
    }

    /**
     * The load-more row: a progress bar while loading, a text for failure (tap to retry) and for
     * the end of the data.
     */
    private View createLoadMoreView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        int size = (int) (20 * density);
        layout.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    private void bindLoadMoreView(View view) {
        FrameLayout layout = (FrameLayout) view;
        View progressBar = layout.getChildAt(0);
        TextView textView = (TextView) layout.getChildAt(1);
        progressBar.setVisibility(loadMoreStatus == STATUS_FAIL || loadMoreStatus == STATUS_END ? View.GONE : View.VISIBLE);
        if (loadMoreStatus == STATUS_FAIL) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("加载失败，请点我重试");
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreStatus == STATUS_FAIL) {
                        loadMoreStatus = STATUS_DEFAULT;
                        notifyItemChanged(getLoadMorePosition());
                    }
                }
            });
        } else if (loadMoreStatus == STATUS_END) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("没有更多数据");
            layout.setOnClickListener(null);
        } else {
            textView.setVisibility(View.GONE);
            layout.setOnClickListener(null);
        }
    }

    /**
     * Makes the row holder. Its class is the BaseViewHolder subclass named as a type argument of
     * the adapter's superclass, or else the one BaseViewHolder subclass that the adapter's own
     * methods take (convert hands the holder on to such a method); a holder declared as an inner
     * class gets this adapter as its outer instance. Without either, a plain BaseViewHolder.
     */
    protected BaseViewHolder createBaseViewHolder(View view) {
        Class<?> cls = getHolderClass();
        if (cls != null) {
            try {
                if (cls.isMemberClass() && !Modifier.isStatic(cls.getModifiers())) {
                    Class<?> outer = cls.getEnclosingClass();
                    if (outer.isInstance(this)) {
                        Constructor<?> constructor = cls.getDeclaredConstructor(outer, View.class);
                        constructor.setAccessible(true);
                        return (BaseViewHolder) constructor.newInstance(this, view);
                    }
                } else {
                    Constructor<?> constructor = cls.getDeclaredConstructor(View.class);
                    constructor.setAccessible(true);
                    return (BaseViewHolder) constructor.newInstance(view);
                }
            } catch (InvocationTargetException e) {
                // A constructor that throws has its failure rethrown here, where the library logs
                // it and falls back to a plain BaseViewHolder.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            } catch (ReflectiveOperationException e) {
                // No usable constructor: the plain holder below is used.
            }
        }
        return new BaseViewHolder(view);
    }

    private Class<?> getHolderClass() {
        if (!holderClassResolved) {
            holderClass = findHolderClassInTypeArguments();
            if (holderClass == null) {
                holderClass = findHolderClassInMethods();
            }
            holderClassResolved = true;
        }
        return holderClass;
    }

    private Class<?> findHolderClassInTypeArguments() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (isHolderSubclass(argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Scanning method parameters is this stub's own fallback; the library takes the holder class
     * from generic type arguments alone.
     */
    private Class<?> findHolderClassInMethods() {
        Set<Class<?>> found = new LinkedHashSet<>();
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isSynthetic() || method.isBridge()) {
                    continue;
                }
                for (Class<?> parameter : method.getParameterTypes()) {
                    if (isHolderSubclass(parameter)) {
                        found.add(parameter);
                    }
                }
            }
        }
        return found.size() == 1 ? found.iterator().next() : null;
    }

    private static boolean isHolderSubclass(Type type) {
        return type instanceof Class
                && type != BaseViewHolder.class
                && BaseViewHolder.class.isAssignableFrom((Class<?>) type);
    }
}
