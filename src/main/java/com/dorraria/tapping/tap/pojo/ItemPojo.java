package com.dorraria.tapping.tap.pojo;

/**
 * One entry of a server list (occupation, food, sport, dating type or network): its id and text.
 */
public class ItemPojo {
    private int id;
    private String item;

    public ItemPojo(int id, String item) {
        this.id = id;
        this.item = item;
    }

    public int getId() {
        return id;
    }

    public String getItem() {
        return item;
    }
}
