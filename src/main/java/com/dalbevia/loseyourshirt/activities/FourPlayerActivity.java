/*
 * Runs a four-player game. It reads the names that the name-entry screen stored under keys "1" to
 * "4" and wraps each seat's views, animation and name in a PlayerView. It then registers the four
 * with a GameBoard in seat order before starting it, and replay restarts the screen with the same
 * names.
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

public class FourPlayerActivity extends AppCompatActivity
{
    private GameBoard game;
    private Bundle extras;

    /**
     * Each builder pairs a seat's animation resource with its cursor image, seat layout, name,
     * card-count text and name text. These views are looked up in the content view, so the builder
     * must run after setContentView and after extras is set.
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
        return new PlayerView(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.four_player_three), findViewById(R.id.iv_player_three_cursor), findViewById(R.id.relative_layout_player_three), extras.getString("3"), findViewById(R.id.tv_player_three_card_count), findViewById(R.id.tv_player_three_name));
    }

    public PlayerView buildPlayerFour()
    {
        return new PlayerView(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.four_player_four), findViewById(R.id.iv_player_four_cursor), findViewById(R.id.relative_layout_player_four), extras.getString("4"), findViewById(R.id.tv_player_four_card_count), findViewById(R.id.tv_player_four_name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_player);

        // Null when the intent carries no extras, in which case the builders cannot read names.
        // This screen therefore needs the Bundle from the name-entry screen.
        extras = getIntent().getExtras();

        game = new GameBoard(this, this);
        game.addPlayer(buildPlayerOne());
        game.addPlayer(buildPlayerTwo());
        game.addPlayer(buildPlayerThree());
        game.addPlayer(buildPlayerFour());
        game.start();
    }

    /**
     * Relaunches this same screen with the unchanged extras, giving a fresh board with the same
     * players. Finishing first removes the old instance from the back stack.
     */
    public void replay(View view)
    {
        Intent intent = new Intent(this, FourPlayerActivity.class);
        intent.putExtras(extras);
        finish();
        startActivity(intent);
    }
}
