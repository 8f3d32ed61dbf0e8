/*
 * Describes a list screen that takes pages of rows or a failure signal, in addition to the loading
 * view calls.
 */
package mvp;

import java.util.List;

/**
 * A paged list view: receives each loaded page, or is told the load failed.
 */
public interface ListView2<T> extends LoadingView {

    /**
     * @param refresh true when the page replaces the list (a reset), false when it is appended
     */
    void addListData(List<T> list, boolean refresh);

    void postError();
}
