/*
 * Runs a three-player game the same way as the four-player screen. Each seat's views, animation
 * and name from extras keys "1" to "3" go into a PlayerView, and the three are added to a
 * GameBoard in seat order before start is called. Replay restarts the screen with the same names.
 */
package com.dalbevia.loseyourshirt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.dalbevia.loseyourshirt.R;
import com.dalbevia.loseyourshirt.game.GameBoard;
import com.dalbevia.loseyourshirt.game.PlayerView;

public class ThreePlayerActivity extends AppCompatActivity
{
    private GameBoard game;
    private Bundle extras;

    /**
     * The builders look up views in the current content view, so they must run after
     * setContentView and after extras is read.
     */
    public PlayerView buildPlayerOne()
    {
        return new PlayerView(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.four_player_one), findViewById(R.id.iv_player_one_cursor), findViewById(R.id.relative_layout_player_one), extras.getString("1"), findViewById(R.id.tv_player_one_card_count), findViewById(R.id.tv_player_one_name));
    }

    public PlayerView buildPlayerTwo()
    {
        return new PlayerView(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.four_player_two), findViewById(R.id.iv_player_two_cursor), findViewById(R.id.relative_layout_player_two), extras.getString("2"), findViewById(R.id.tv_player_two_card_count), findViewById(R.id.tv_player_two_name));
    }

    public PlayerView buildPlayerThree()
    {
        // Seat three uses the four_player_four animation resource.
        return new PlayerView(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.four_player_four), findViewById(R.id.iv_player_three_cursor), findViewById(R.id.relative_layout_player_three), extras.getString("3"), findViewById(R.id.tv_player_three_card_count), findViewById(R.id.tv_player_three_name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_player);

        extras = getIntent().getExtras();

        game = new GameBoard(this, this);
        game.addPlayer(buildPlayerOne());
        game.addPlayer(buildPlayerTwo());
        game.addPlayer(buildPlayerThree());
        game.start();
    }

    /**
     * Starts a fresh instance with unchanged extras, and finishes the old one so it leaves the
     * back stack.
     */
    public void replay(View view)
    {
        Intent intent = new Intent(this, ThreePlayerActivity.class);
        intent.putExtras(extras);
        finish();
        startActivity(intent);
    }
}
