package com.dalbevia.loseyourshirt.game;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalbevia.loseyourshirt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Beggar-my-neighbour style play: in turn each player taps their seat to put their top card on the
 * pile. A court card makes the next player pay for it, and whoever is left holding cards wins.
 */
public class GameBoard
{
    private static final String[] RANKS = {"2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A"};
    private static final String[] SUITS = {"\u2660", "\u2665", "\u2666", "\u2663"};

    private Context context;
    private TextView pileView;
    private Button replayButton;
    List<PlayerView> players;
    private List<Integer> pile;
    private int turn;
    // Cards that the player at turn still owes for the last court card, 0 when none are owed.
    private int owed;
    private PlayerView courtPlayer;

    public GameBoard(Context context, Activity activity)
    {
        this.context = context;
        pileView = activity.findViewById(R.id.tv_pile);
        replayButton = activity.findViewById(R.id.btn_replay);
        players = new ArrayList<>();
        pile = new ArrayList<>();
    }

    public void addPlayer(final PlayerView player)
    {
        players.add(player);
        player.seat.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only a tap on the seat whose turn it is plays, and no tap plays once a winner
                // exists.
                if (players.get(turn) == player && winner() == null)
                {
                    play(player);
                }
            }
        });
    }

    /**
     * Deals a shuffled 52-card deck one card at a time round the seats from seat one, who plays
     * first.
     */
    public void start()
    {
        List<Integer> deck = new ArrayList<>();
        for (int i = 0; i < 52; i++)
        {
            deck.add(i);
        }
        // The shuffle uses the default random source, so each game deals differently.
        Collections.shuffle(deck);

        for (int i = 0; i < deck.size(); i++)
        {
            // Cards go round the seats one at a time, so with three players seat one gets 18 cards
            // and the others 17.
            players.get(i % players.size()).cards.add(deck.get(i));
        }

        showTurn();
    }

    private void play(PlayerView player)
    {
        int card = player.cards.removeFirst();
        pile.add(card);
        // For example, card 23 has rank index 10 ("Q") and suit index 1 ("♥").
        pileView.setText(RANKS[card % 13] + SUITS[card / 13]);
        pileView.startAnimation(player.animation);

        // Jack, Queen, King and Ace sit at rank indexes 9 to 12 and demand 1 to 4 cards.
        int demand = Math.max(card % 13 - 8, 0);

        // A court card replaces any debt still being paid, and the pile now goes to this player.
        if (demand > 0)
        {
            courtPlayer = player;
            owed = demand;
            turn = nextIn();
        }
        else if (owed == 0)
        {
            // With no debt the turn passes normally, skipping empty hands.
            turn = nextIn();
        }
        else if (--owed == 0 || player.cards.isEmpty())
        {
            // This resets the count when the payer ran out with cards still owed.
            owed = 0;
            // The pile goes under the court card's player's hand, bottom card first, and that
            // player leads next.
            courtPlayer.cards.addAll(pile);
            pile.clear();
            turn = players.indexOf(courtPlayer);
        }

        showTurn();
    }

    /**
     * The seat after the current one whose player still holds cards.
     */
    private int nextIn()
    {
        int seat = turn;
        do
        {
            // If no other seat holds cards, the loop stops back at the current seat and returns
            // it.
            seat = (seat + 1) % players.size();
        }
        while (players.get(seat).cards.isEmpty() && seat != turn);

        return seat;
    }

    /**
     * The only player still holding cards, or null while two or more do.
     */
    private PlayerView winner()
    {
        PlayerView holder = null;
        for (PlayerView player : players)
        {
            if (!player.cards.isEmpty())
            {
                // A second holder means play goes on. This also returns null if no seat holds any
                // cards.
                if (holder != null)
                {
                    return null;
                }
                holder = player;
            }
        }

        return holder;
    }

    private void showTurn()
    {
        PlayerView winner = winner();
        for (int i = 0; i < players.size(); i++)
        {
            // Once there is a winner, no cursor shows.
            players.get(i).show(winner == null && i == turn);
        }

        if (winner != null)
        {
            // The pile view shows the winner message in place of a card.
            pileView.setText(context.getString(R.string.wins, winner.name));
            replayButton.setVisibility(View.VISIBLE);
        }
    }
}
