/*
 * Holds, unchanged after construction, a monster drawable id, its splash drawable id and the
 * splash color that MonsterSplashView reads when spawning.
 */
package com.mimelix.coloring.games.preschool.monsterSplash;

public class SplashItem {
    private int monster,splash,color;
    public SplashItem(int monster, int splash,int color) {
        this.monster = monster;
        this.splash = splash;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public int getMonster() {
        return monster;
    }

    public int getSplash() {
        return splash;
    }
}
