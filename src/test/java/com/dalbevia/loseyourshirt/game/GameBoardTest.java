/*
 * Robolectric tests of the card game, run through the real two-, three- and four-player
 * activities. Each test reads the activity's private "game" field by reflection to reach its
 * player list. It then overwrites the hands with fixed cards, taps seat views, and checks the pile
 * text, the card counts and which seat's cursor shows. Hand changes appear on screen only after
 * the next played card, when the board redraws every seat.
 */
package com.dalbevia.loseyourshirt.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalbevia.loseyourshirt.R;
import com.dalbevia.loseyourshirt.activities.FourPlayerActivity;
import com.dalbevia.loseyourshirt.activities.ThreePlayerActivity;
import com.dalbevia.loseyourshirt.activities.TwoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * Cards are numbered as GameBoard deals them: rank index card % 13 (0 is a two, 9 to 12 are Jack
 * to Ace) and suit card / 13, so 0 is the two of spades and 9 the Jack of spades.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBoardTest
{
    /**
     * All three arrays are indexed by seat, 0 for seat one, so one seat index picks that player's
     * tap area, count view and cursor.
     */
    private static final int[] SEATS = {R.id.relative_layout_player_one, R.id.relative_layout_player_two, R.id.relative_layout_player_three, R.id.relative_layout_player_four};
    private static final int[] COUNTS = {R.id.tv_player_one_card_count, R.id.tv_player_two_card_count, R.id.tv_player_three_card_count, R.id.tv_player_four_card_count};
    private static final int[] CURSORS = {R.id.iv_player_one_cursor, R.id.iv_player_two_cursor, R.id.iv_player_three_cursor, R.id.iv_player_four_cursor};

    private Activity activity;
    private List<PlayerView> players;

    /**
     * Names go into extras keyed "1", "2" and so on, matching what name entry sends. Calling start
     * again replaces both the activity and the player list.
     */
    private void start(Class<? extends Activity> type, String... names) throws Exception
    {
        Intent intent = new Intent();
        for (int i = 0; i < names.length; i++)
        {
            intent.putExtra((i + 1) + "", names[i]);
        }
        activity = Robolectric.buildActivity(type, intent).setup().get();

        Field game = type.getDeclaredField("game");
        game.setAccessible(true);
        players = ((GameBoard) game.get(activity)).players;
    }

    /**
     * Replaces the hands of the first hands.length seats, top card first; any later seat keeps the
     * cards it was dealt.
     */
    private void deal(Integer[]... hands)
    {
        for (int i = 0; i < hands.length; i++)
        {
            players.get(i).cards.clear();
            players.get(i).cards.addAll(Arrays.asList(hands[i]));
        }
    }

    private void tap(int seat)
    {
        activity.findViewById(SEATS[seat]).performClick();
    }

    private String text(int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A seat of -1 matches no index, so assertTurn(-1) expects every cursor to be hidden.
     */
    private void assertTurn(int seat)
    {
        for (int i = 0; i < players.size(); i++)
        {
            assertEquals(i == seat ? View.VISIBLE : View.INVISIBLE, activity.findViewById(CURSORS[i]).getVisibility());
        }
    }

    @Test
    public void eachGameDealsTheWholeDeckFromSeatOne() throws Exception
    {
        start(TwoPlayerActivity.class, "Ann", "Bob");
        // Dealing 52 cards round two seats gives 26 each. Round three seats, seat one gets the
        // extra card (18, then 17 and 17), and round four seats each gets 13.
        assertEquals("26", text(COUNTS[1]));
        assertEquals("Bob", text(R.id.tv_player_two_name));
        start(ThreePlayerActivity.class, "Ann", "Bob", "Cy");
        assertEquals("18", text(COUNTS[0]));
        assertEquals("17", text(COUNTS[2]));
        start(FourPlayerActivity.class, "Ann", "Bob", "Cy", "Di");
        assertEquals("13", text(COUNTS[3]));
        assertEquals("Di", text(R.id.tv_player_four_name));
        assertTurn(0);
    }

    @Test
    public void aTapPlaysOneCardAndPassesTheTurnOnlyOnThatPlayersSeat() throws Exception
    {
        start(TwoPlayerActivity.class, "Ann", "Bob");
        deal(new Integer[] {0, 1}, new Integer[] {2, 3});
        // A tap on seat two is ignored because it is seat one's turn, so nothing is played and the
        // cursor stays put.
        tap(1);
        assertTurn(0);

        tap(0);
        // Card 0 is the two of spades. Seat one's count drops from 2 to 1, and the turn moves to
        // seat two.
        assertEquals("2\u2660", text(R.id.tv_pile));
        assertEquals("1", text(COUNTS[0]));
        assertTurn(1);
    }

    @Test
    public void aPaidDebtGivesThePileToTheCourtCardsPlayer() throws Exception
    {
        start(ThreePlayerActivity.class, "Ann", "Bob", "Cy");
        deal(new Integer[] {10, 5}, new Integer[] {0, 1}, new Integer[] {2});
        // Card 10 is a Queen: 10 - 8 gives a debt of 2. Seat two pays cards 0 and 1, and the
        // second payment clears the debt. Seat one then takes the three-card pile under its
        // remaining card, giving 4, and plays next; seat three never plays.
        tap(0);
        assertTurn(1);
        tap(1);
        tap(1);
        assertEquals("4", text(COUNTS[0]));
        assertTurn(0);

        // A payer who runs out leaves the pile to the court card's player too.
        deal(new Integer[] {12, 5}, new Integer[] {6, 7}, new Integer[] {2});
        // Card 12 is an Ace, a debt of 4. Seat two pays 6 and 7, then runs out, so the debt ends
        // early and seat one again ends with 3 + 1 = 4 cards.
        tap(0);
        tap(1);
        tap(1);
        assertEquals("4", text(COUNTS[0]));
        assertTurn(0);
    }

    @Test
    public void aCourtCardWhilePayingPassesTheDebt() throws Exception
    {
        start(ThreePlayerActivity.class, "Ann", "Bob", "Cy");
        deal(new Integer[] {9, 5}, new Integer[] {11, 6}, new Integer[] {1, 2, 3, 4});
        // Seat one's Jack (card 9) asks for 1 card. Seat two answers with a King (card 11), which
        // takes over the court and makes seat three owe 3. Seat three pays 1, 2 and 3, so the
        // five-card pile goes under seat two's last card, giving 6.
        tap(0);
        tap(1);
        assertTurn(2);
        tap(2);
        tap(2);
        tap(2);
        assertEquals("6", text(COUNTS[1]));
        assertTurn(1);
    }

    @Test
    public void theLastPlayerHoldingCardsWinsAndReplayKeepsTheNames() throws Exception
    {
        start(TwoPlayerActivity.class, "Ann", "Bob");
        deal(new Integer[] {0}, new Integer[] {1, 2});
        // Seat one plays its only card, a two, so only seat two still holds cards. The pile text
        // becomes the win message and every cursor hides.
        tap(0);
        assertEquals("Bob wins", text(R.id.tv_pile));
        assertTurn(-1);

        View replay = activity.findViewById(R.id.btn_replay);
        assertEquals(View.VISIBLE, replay.getVisibility());
        // Replay should restart the same two-player activity with the names carried over, checked
        // here by the second seat's extra.
        replay.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Bob", started.getStringExtra("2"));
    }
}
