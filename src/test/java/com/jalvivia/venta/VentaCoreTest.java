/*
 * Checks the engine's plain-Java core without Android: a fired shell moving apart from its ship
 * and weapon, inclusive edges of integer boxes and of clamp and range checks, the ranges of random
 * values, stable order and in-loop removal in a sorted array, and JSON parsing with the
 * conversions in ParsingUtility. Each test builds its own objects, so no test depends on another
 * running first.
 */
package com.jalvivia.venta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvivia.universewallpaper.model.weapons.WeaponBullets;
import com.jalvivia.universewallpaper.model.weapons.bullets.Bullet;
import com.jalvivia.universewallpaper.model.weapons.bullets.PlayerBullet;
import com.jalvivia.venta.math.random.Generator;
import com.jalvivia.venta.math.shapes.Box2i;
import com.jalvivia.venta.math.tools.Mathematics;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.venta.structures.sortedarray.SortedArray;
import com.jalvivia.venta.utility.JSONUtility;
import com.jalvivia.venta.utility.ParsingUtility;

import org.json.simple.parser.ParseException;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VentaCoreTest {

    /**
     * One update with 1.0 moves the shell from y 500 to 180, a change of 320, while the weapon and
     * the ship stay at 500, so the shell must hold its own position rather than share the ship's
     * vector.
     */
    @Test
    public void shellPlacedAtShipMovesAlone() {
        PlayerBullet ship = new PlayerBullet(new Vec2r(100, 500));
        WeaponBullets weapon = new WeaponBullets(ship);
        Bullet shell = weapon.createShell();

        shell.update(new Vec2i(1080, 1920), 1.0);

        assertEquals(180.0, shell.getPosition().getY(), 1e-9);
        assertEquals(500.0, weapon.getPosition().getY(), 1e-9);
        assertEquals(500.0, ship.getPosition().getY(), 1e-9);
    }

    @Test
    public void boxContainsItsEdges() {
        // The second vector acts as a size: corner (10, 20) plus (30, 40) gives a far corner of
        // (40, 60), and both corners count as inside while one step past either, to x 41 or y 19,
        // does not.
        Box2i box = new Box2i(new Vec2i(10, 20), new Vec2i(30, 40));

        assertTrue(box.contains(new Vec2i(10, 20)));
        assertTrue(box.contains(new Vec2i(40, 60)));
        assertFalse(box.contains(new Vec2i(41, 60)));
        assertFalse(box.contains(new Vec2i(10, 19)));
    }

    @Test
    public void clampAndRangeIncludeTheirEnds() {
        // Argument order is value, low, high: 1.5 falls to 1.0, 0.2 rises to 0.4, and a value
        // already inside comes back unchanged.
        assertEquals(1.0, Mathematics.clamp(1.5, 0.4, 1.0), 0.0);
        assertEquals(0.4, Mathematics.clamp(0.2, 0.4, 1.0), 0.0);
        assertEquals(0.7, Mathematics.clamp(0.7, 0.4, 1.0), 0.0);

        assertTrue(Mathematics.isInRange(1.0, 0.0, 1.0));
        assertTrue(Mathematics.isInRange(0.0, 0.0, 1.0));
        assertFalse(Mathematics.isInRange(1.0001, 0.0, 1.0));
        assertFalse(Mathematics.isInRange(-0.0001, 0.0, 1.0));
    }

    @Test
    public void generatorKeepsSignAndRanges() {
        // The values are random, so 200 rounds sample each range; a false sign flag mirrors [160,
        // 240) into (-240, -160], and the two-argument form with 1.0 and 0.5 gives (0.5, 1.0].
        for (int i = 0; i < 200; i++) {
            double positive = Generator.generateValue(160, 240, true);
            assertTrue(positive >= 160 && positive < 240);

            double negative = Generator.generateValue(160, 240, false);
            assertTrue(negative > -240 && negative <= -160);

            double between = Generator.generateValue(1.0, 0.5);
            assertTrue(between > 0.5 && between <= 1.0);

            // The vector's length gets 1e-9 of slack on both ends for rounding in the distance
            // computation.
            double length = Mathematics.distance(Generator.generateVec2r(100, 250), new Vec2r());
            assertTrue(length >= 100 - 1e-9 && length <= 250 + 1e-9);
        }
    }

    @Test
    public void sortedArrayKeepsOrderAndRemovesWhileIterating() {
        // The comparator looks only at element[0], and the second entry tags insertion; keys 3, 1,
        // 3, 2, 1 come out as 1, 1, 2, 3, 3 with tags 1, 4, 3, 0, 2, so equal keys keep the order
        // they were added in.
        SortedArray<int[]> array = new SortedArray<int[]>((a, b) -> a[0] - b[0]);
        array.add(new int[] {3, 0});
        array.add(new int[] {1, 1});
        array.add(new int[] {3, 2});
        array.add(new int[] {2, 3});
        array.add(new int[] {1, 4});

        List<Integer> order = new ArrayList<Integer>();
        Iterator<int[]> iterator = array.iterator();
        while (iterator.hasNext()) {
            int[] element = iterator.next();
            order.add(element[1]);
            // Removing both key-1 elements during the walk must not skip the elements after them,
            // leaving tags 3, 0, 2 for the second pass.
            if (element[0] == 1) {
                iterator.remove();
            }
        }
        assertEquals(List.of(1, 4, 3, 0, 2), order);

        order.clear();
        for (int[] element : array) {
            order.add(element[1]);
        }
        assertEquals(List.of(3, 0, 2), order);
    }

    @Test
    public void jsonGivesMapsListsAndNumbers() throws Exception {
        // Objects come back as Map, arrays as ArrayList and numbers as Number, and toInteger
        // accepts the string "7" as readily as the number 43.
        Object parsed = JSONUtility.parse("{\"size\": 43, \"font\": [{\"char\": \"A\", \"x\": \"7\"}]}");

        assertTrue(parsed instanceof Map);
        Map<?, ?> map = (Map<?, ?>) parsed;
        assertTrue(map.get("size") instanceof Number);
        assertEquals(43, ParsingUtility.toInteger(map.get("size")));
        assertTrue(map.get("font") instanceof ArrayList);
        Map<?, ?> character = (Map<?, ?>) ((ArrayList<?>) map.get("font")).get(0);
        assertEquals("A", ParsingUtility.toString(character.get("char")));
        assertEquals(7, ParsingUtility.toInteger(character.get("x")));
    }

    @Test(expected = ParseException.class)
    public void jsonRefusesBrokenText() throws Exception {
        JSONUtility.parse("{\"size\": ");
    }

    @Test(expected = IllegalArgumentException.class)
    public void integerParsingRefusesNull() {
        ParsingUtility.toInteger(null);
    }
}
