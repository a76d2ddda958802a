package com.mimelix.coloring.games.preschool.monsterSplash;

import android.view.SurfaceHolder;

/** MonsterSplashView's game loop: the same loop as BubbleView's, updating and drawing this view. */
public class GameEngine extends com.mimelix.coloring.games.preschool.animateView.GameEngine {

    public GameEngine(MonsterSplashView view, SurfaceHolder holder) {
        super(view, view::update, holder);
    }
}
