package com.dalbevia.loseyourshirt.game;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * One player's seat and hand. The seat shows the name and the number of cards held, the cursor
 * shows only on this player's turn, and the animation runs on the pile when this player plays.
 */
public class PlayerView
{
    Animation animation;
    RelativeLayout seat;
    String name;
    // Top card first; a taken pile goes under the hand.
    LinkedList<Integer> cards;
    private ImageView cursor;
    private TextView cardCountView;

    /**
     * The name is written to nameView once here, and nameView is not kept.
     */
    public PlayerView(Animation animation, ImageView cursor, RelativeLayout seat, String name, TextView cardCountView, TextView nameView)
    {
        this.animation = animation;
        this.cursor = cursor;
        this.seat = seat;
        this.name = name;
        this.cardCountView = cardCountView;
        cards = new LinkedList<>();
        nameView.setText(name);
    }

    /**
     * GameBoard calls this for every seat after each play, so the count always matches the hand.
     */
    void show(boolean turn)
    {
        cardCountView.setText(String.valueOf(cards.size()));
        cursor.setVisibility(turn ? View.VISIBLE : View.INVISIBLE);
    }
}
