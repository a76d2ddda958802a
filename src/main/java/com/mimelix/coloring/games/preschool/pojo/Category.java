/*
 * Holds an image int and a category int; note the constructor takes image first, then category.
 */
package com.mimelix.coloring.games.preschool.pojo;

public class Category {
    int category , image;

    public Category(int image , int category) {
        this.image = image;
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public int getImage() {
        return image;
    }
}
