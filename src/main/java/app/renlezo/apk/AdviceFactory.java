/*
 * Picks up to three improvement tips for the lowest of four face scores. getTopAdvice pairs each
 * score with a category code (0 jawline, 1 symmetry, 2 skin, 3 eyes) and sorts the pairs from
 * lowest to highest score. It then turns the first three codes into tips through createAdvice. No
 * state is kept between calls.
 */
package app.renlezo.apk;

import java.util.ArrayList;
import java.util.List;

public class AdviceFactory {

    /**
     * Maps a category code to a fixed tip made of a label, a title, a body text and a colour
     * string; a new AdviceItem is built on every call.
     */
    private static AdviceItem createAdvice(int category) {
        switch (category) {
            case 0:
                return new AdviceItem(
                        "Jawline",
                        "Sharpen Your Jawline",
                        "Your jawline score has room to grow, and the good news is this is one of the most improvable areas without surgery. Start mewing consistently — tongue on the roof of your mouth, teeth lightly together, lips closed. Do this 24/7 and it adds up over months. Chewing hard food (mastic gum, tough meats) builds masseter muscle and gives your jaw a stronger look. Reduce body fat through diet because even a small drop in face fat makes your jawline pop noticeably. Sleep on your back to avoid compressing your face over time.",
                        "#5B9BD5"
                );

            case 1:
                return new AdviceItem(
                        "Symmetry",
                        "Improve Your Facial Symmetry",
                        "No face is perfectly symmetrical — but when the difference is visible, there are real things you can do. Check your posture first. Forward head posture and sleeping on one side causes asymmetry over time. Practice chewing on both sides of your mouth equally — most people have a dominant chewing side and it shows. Facial massage and gua sha done daily in upward strokes can help lymphatic drainage and reduce puffiness that exaggerates asymmetry. Camera angle matters too — shoot straight on with your phone at eye level for the most accurate read.",
                        "#FFD700"
                );

            case 2:
                return new AdviceItem(
                        "Skin",
                        "Level Up Your Skin",
                        "Skin quality is one of the fastest things you can actually change, and it makes a huge difference to your overall rating. Start with the basics: wash your face twice a day, never sleep with sunscreen or sweat on your face, and drink way more water than you think you need. SPF 50 every single morning even when it is cloudy — sun damage is the number one cause of uneven skin tone and premature ageing. At night, a basic retinol or niacinamide serum does more than most expensive treatments. Give it 8 weeks of consistency before judging results. Diet is huge too — cut processed sugar and dairy for 30 days and watch what happens to your skin.",
                        "#4CAF50"
                );

            // Catches code 3 (eyes) and any other value, so an unknown code yields the eye tip and
            // never null.
            default:
                return new AdviceItem(
                        "Eyes",
                        "Enhance Your Eye Area",
                        "The eye area is one of the most impactful parts of the face and one people often overlook. Getting 8 hours of quality sleep is non-negotiable — undereye bags and dark circles make you look tired and drop your eye score fast. Sleep slightly elevated (extra pillow) to reduce fluid pooling under your eyes overnight. Cold green tea bags on your eyes for 10 minutes in the morning reduces puffiness quickly. Eye drops (not the ones for redness) keep your eyes bright and sharp-looking. If you have droopy eyelids, eye-opening exercises and consistently raising your brows slightly in photos trains the muscle over time.",
                        "#D4888F"
                );
        }
    }

    /**
     * Returns a new list of three tips. The highest-scoring category is left out, and the weakest
     * area comes first.
     */
    public static List<AdviceItem> getTopAdvice(int jawline,
                                                int symmetry,
                                                int skin,
                                                int eyes) {

        // Each row holds a score and its category code, so that sorting by score carries the code
        // along with it.
        int[][] scores = {
                {jawline, 0},
                {symmetry, 1},
                {skin, 2},
                {eyes, 3}
        };

        // Sort by score, lowest first.
        for (int i = 0; i < scores.length - 1; i++) {
            for (int j = i + 1; j < scores.length; j++) {
                // Uses a strict less-than, so equal scores are never swapped with each other. Ties
                // can still end up out of category order, though, so the tip order for equal
                // scores is not fixed. Example: jawline 70, symmetry 40, skin 85, eyes 55 sorts to
                // symmetry 40, eyes 55, jawline 70, skin 85.
                if (scores[j][0] < scores[i][0]) {
                    int[] temp = scores[i];
                    scores[i] = scores[j];
                    scores[j] = temp;
                }
            }
        }

        List<AdviceItem> list = new ArrayList<>();

        // Return at most 3 items, for the lowest-scoring categories.
        int limit = Math.min(3, scores.length);

        for (int i = 0; i < limit; i++) {
            list.add(createAdvice(scores[i][1]));
        }

        return list;
    }
}
