// Stand-in for IndexableListView's IndexEntity (old API): an entry listed under the index letter of its name.
package me.yokeyword.indexablelistview;

public abstract class IndexEntity {
    private String name;
    /** The name's spelling (pinyin) that its index letter comes from; set when the entry is bound. */
    String spell;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
