/*
 * Runs a two-player game. The names stored under extras keys "1" and "2" are paired with each
 * seat's views and animation in PlayerView objects, which are added to a GameBoard in seat order
 * and started. Replay relaunches the screen with the same names.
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

public class TwoPlayerActivity extends AppCompatActivity
{
    private GameBoard game;
    private Bundle extras;

    public PlayerView buildPlayerOne()
    {
        return new PlayerView(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.four_player_one), findViewById(R.id.iv_player_one_cursor), findViewById(R.id.relative_layout_player_one), extras.getString("1"), findViewById(R.id.tv_player_one_card_count), findViewById(R.id.tv_player_one_name));
    }

    public PlayerView buildPlayerTwo()
    {
        // Seat two uses the four_player_three animation resource.
        return new PlayerView(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.four_player_three), findViewById(R.id.iv_player_two_cursor), findViewById(R.id.relative_layout_player_two), extras.getString("2"), findViewById(R.id.tv_player_two_card_count), findViewById(R.id.tv_player_two_name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_player);

        // Must hold the name Bundle from the name-entry screen before the builders run.
        extras = getIntent().getExtras();

        game = new GameBoard(this, this);
        game.addPlayer(buildPlayerOne());
        game.addPlayer(buildPlayerTwo());
        game.start();
    }

    /**
     * Starts a fresh instance with the same extras, and finishes this one so only the new board
     * stays on the back stack.
     */
    public void replay(View view)
    {
        Intent intent = new Intent(this, TwoPlayerActivity.class);
        intent.putExtras(extras);
        finish();
        startActivity(intent);
    }
}
