package com.lljjcoder.bean;

// Stand-in for the CityPickerView library (com.lljjcoder, not served by any registry): a province the city
// picker offers, with its code and name as read from the app's area.json.
public class ProvinceBean {
    private final String id;
    private final String name;

    public ProvinceBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
