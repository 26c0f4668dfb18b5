// Stand-in for IndexableListView's IndexEntity (old API): an entry listed under the index letter of its name.
package me.yokeyword.indexablelistview;

public abstract class IndexEntity {
    // Transient: a label for the list, not a JSON key, so subclasses parsed by Gson may declare their own "name".
    private transient String name;
    /** The name's spelling (pinyin) that its index letter comes from; set when the entry is bound. */
    transient String spell;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
