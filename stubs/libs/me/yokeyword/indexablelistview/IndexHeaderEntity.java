// Stand-in for IndexableListView's IndexHeaderEntity (old API): a titled group of entries shown above the indexed list.
package me.yokeyword.indexablelistview;

import java.util.ArrayList;
import java.util.List;

public class IndexHeaderEntity<T extends IndexEntity> {
    private String index;
    private String headerTitle;
    private List<T> headerList = new ArrayList<>();

    public IndexHeaderEntity() {
    }

    public IndexHeaderEntity(String index, String headerTitle, List<T> headerList) {
        this.index = index;
        this.headerTitle = headerTitle;
        setHeaderList(headerList);
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setHeaderList(List<T> headerList) {
        this.headerList = headerList == null ? new ArrayList<T>() : headerList;
    }

    /** The title row's text: the header title, or the index when there is none. */
    String getTitle() {
        return headerTitle != null ? headerTitle : index;
    }

    List<T> getHeaderList() {
        return headerList;
    }
}
