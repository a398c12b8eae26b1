/*
 * Holds one theme's colours: a dark flag plus thirty colours kept as long values. Instances behave
 * as plain values. equals compares the flag and every colour through Colors.sameColor, hashCode
 * reads the same fields, and toString prints each colour through Colors.describe. In the shown
 * screens, danger colours the logout link and titre colours the settings heading, while
 * Typography.currentPalette reads the instance from the composition. Adding a colour means
 * updating the field list, the constructor, equals, hashCode and toString together, so that
 * equality, hashing and printing keep covering the same fields.
 */
package app.auth3;

import canvas.Colors;
import platform.CodecUtils;

/**
 * Semantic colour roles for one theme.
 */
public final class Palette {
    /**
     * Kept apart from the colours and checked first in equals, so a dark palette and a light
     * palette with identical colours are never equal.
     */
    public final boolean dark;
    public final long texte;
    public final long doux;
    public final long fondHaut;
    public final long fond;
    public final long champ;
    public final long carte;
    public final long carteBord;
    public final long sep;
    public final long bouton;
    public final long boutonBord;
    public final long iconeBord;
    public final long accent;
    public final long accentVif;
    public final long accentTxt;
    public final long lien;
    public final long surPlein;
    public final long iciFond;
    public final long iciBord;
    public final long segOn;
    public final long segOnTxt;
    public final long segFond;
    public final long code;
    public final long codeBord;
    public final long codeFond;
    public final long ok;
    public final long okTxt;
    /**
     * Used as the text colour of the logout link.
     */
    public final long danger;
    public final long attention;
    public final long nav;
    /**
     * Used as the colour of the settings screen title.
     */
    public final long titre;

    /**
     * Parameters follow field order exactly. All but the first are long, so two swapped colour
     * arguments still compile and only show up as wrong colours on screen.
     */
    public Palette(boolean dark, long texte, long doux, long fondHaut, long fond, long champ, long carte, long carteBord, long sep, long bouton, long boutonBord, long iconeBord, long accent, long accentVif, long accentTxt, long lien, long surPlein, long iciFond, long iciBord, long segOn, long segOnTxt, long segFond, long code, long codeBord, long codeFond, long ok, long okTxt, long danger, long attention, long nav, long titre) {
        this.dark = dark;
        this.texte = texte;
        this.doux = doux;
        this.fondHaut = fondHaut;
        this.fond = fond;
        this.champ = champ;
        this.carte = carte;
        this.carteBord = carteBord;
        this.sep = sep;
        this.bouton = bouton;
        this.boutonBord = boutonBord;
        this.iconeBord = iconeBord;
        this.accent = accent;
        this.accentVif = accentVif;
        this.accentTxt = accentTxt;
        this.lien = lien;
        this.surPlein = surPlein;
        this.iciFond = iciFond;
        this.iciBord = iciBord;
        this.segOn = segOn;
        this.segOnTxt = segOnTxt;
        this.segFond = segFond;
        this.code = code;
        this.codeBord = codeBord;
        this.codeFond = codeFond;
        this.ok = ok;
        this.okTxt = okTxt;
        this.danger = danger;
        this.attention = attention;
        this.nav = nav;
        this.titre = titre;
    }

    /**
     * Only danger, doux and texte have getters; every field is also public and final.
     */
    public final long getDanger() {
        return this.danger;
    }

    public final long getDoux() {
        return this.doux;
    }

    public final long getTexte() {
        return this.texte;
    }

    /**
     * Returns true at once for the same reference and false for null or any non-Palette. Otherwise
     * it checks dark and then each colour in declaration order, stopping at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Palette)) {
                return false;
            }
            Palette palette = (Palette) other;
            // Colours are compared through Colors.sameColor rather than with ==, so the rule for
            // two colours being equal lives in that method.
            if (this.dark != palette.dark || !Colors.sameColor(this.texte, palette.texte) || !Colors.sameColor(this.doux, palette.doux) || !Colors.sameColor(this.fondHaut, palette.fondHaut) || !Colors.sameColor(this.fond, palette.fond) || !Colors.sameColor(this.champ, palette.champ) || !Colors.sameColor(this.carte, palette.carte) || !Colors.sameColor(this.carteBord, palette.carteBord) || !Colors.sameColor(this.sep, palette.sep) || !Colors.sameColor(this.bouton, palette.bouton) || !Colors.sameColor(this.boutonBord, palette.boutonBord) || !Colors.sameColor(this.iconeBord, palette.iconeBord) || !Colors.sameColor(this.accent, palette.accent) || !Colors.sameColor(this.accentVif, palette.accentVif) || !Colors.sameColor(this.accentTxt, palette.accentTxt) || !Colors.sameColor(this.lien, palette.lien) || !Colors.sameColor(this.surPlein, palette.surPlein) || !Colors.sameColor(this.iciFond, palette.iciFond) || !Colors.sameColor(this.iciBord, palette.iciBord) || !Colors.sameColor(this.segOn, palette.segOn) || !Colors.sameColor(this.segOnTxt, palette.segOnTxt) || !Colors.sameColor(this.segFond, palette.segFond) || !Colors.sameColor(this.code, palette.code) || !Colors.sameColor(this.codeBord, palette.codeBord) || !Colors.sameColor(this.codeFond, palette.codeFond) || !Colors.sameColor(this.ok, palette.ok) || !Colors.sameColor(this.okTxt, palette.okTxt) || !Colors.sameColor(this.danger, palette.danger) || !Colors.sameColor(this.attention, palette.attention) || !Colors.sameColor(this.nav, palette.nav) || !Colors.sameColor(this.titre, palette.titre)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so a dark palette seeds the
        // chain with 1231 × 31 = 38161.
        int darkHash = Boolean.hashCode(this.dark) * 31;
        int i = Colors.hashSeed;
        // Innermost first, the nested calls take texte through codeBord in declaration order, each
        // with 31 and the next colour. Reordering them changes every hash produced.
        int hash = generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(darkHash,
                31, this.texte), 31, this.doux), 31, this.fondHaut), 31, this.fond), 31, this.champ), 31, this.carte), 31, this.carteBord), 31, this.sep), 31, this.bouton), 31, this.boutonBord), 31, this.iconeBord),
                31, this.accent), 31, this.accentVif), 31, this.accentTxt), 31, this.lien), 31, this.surPlein), 31, this.iciFond), 31, this.iciBord), 31, this.segOn), 31, this.segOnTxt), 31, this.segFond), 31, this.code), 31, this.codeBord);
        // codeFond is mixed in directly: its Long.hashCode is added to the running value and the
        // sum is multiplied by 31, before ok through nav follow.
        int hash1 = generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b((Long.hashCode(this.codeFond)
                + hash) * 31, 31, this.ok), 31, this.okTxt), 31, this.danger), 31, this.attention), 31, this.nav);
        // titre is added last with no multiplication. For example, with hash1 at 100 and titre's
        // Long.hashCode at 7, the result is 107. Int overflow along the way wraps silently, which
        // does no harm in a hash.
        return Long.hashCode(this.titre) + hash1;
    }

    @Override
    public final String toString() {
        // Colours print through Colors.describe rather than as raw longs, while dark prints as
        // true or false.
        String texteText = Colors.describe(this.texte);
        String douxText = Colors.describe(this.doux);
        String fondHautText = Colors.describe(this.fondHaut);
        String fondText = Colors.describe(this.fond);
        String champText = Colors.describe(this.champ);
        String carteText = Colors.describe(this.carte);
        String carteBordText = Colors.describe(this.carteBord);
        String sepText = Colors.describe(this.sep);
        String boutonText = Colors.describe(this.bouton);
        String boutonBordText = Colors.describe(this.boutonBord);
        String iconeBordText = Colors.describe(this.iconeBord);
        String accentText = Colors.describe(this.accent);
        String accentVifText = Colors.describe(this.accentVif);
        String accentTxtText = Colors.describe(this.accentTxt);
        String lienText = Colors.describe(this.lien);
        String surPleinText = Colors.describe(this.surPlein);
        String iciFondText = Colors.describe(this.iciFond);
        String iciBordText = Colors.describe(this.iciBord);
        String segOnText = Colors.describe(this.segOn);
        String segOnTxtText = Colors.describe(this.segOnTxt);
        String segFondText = Colors.describe(this.segFond);
        String codeText = Colors.describe(this.code);
        String codeBordText = Colors.describe(this.codeBord);
        String codeFondText = Colors.describe(this.codeFond);
        String okText = Colors.describe(this.ok);
        String okTxtText = Colors.describe(this.okTxt);
        String dangerText = Colors.describe(this.danger);
        String attentionText = Colors.describe(this.attention);
        String navText = Colors.describe(this.nav);
        String titreText = Colors.describe(this.titre);
        // Output follows declaration order, as in "Palette(dark=true, texte=…, …, titre=…)".
        StringBuilder sb = new StringBuilder("Palette(dark=");
        sb.append(this.dark);
        sb.append(", texte=");
        sb.append(texteText);
        sb.append(", doux=");
        sb.append(douxText);
        sb.append(", fondHaut=");
        sb.append(fondHautText);
        sb.append(", fond=");
        sb.append(fondText);
        sb.append(", champ=");
        sb.append(champText);
        sb.append(", carte=");
        sb.append(carteText);
        sb.append(", carteBord=");
        sb.append(carteBordText);
        sb.append(", sep=");
        sb.append(sepText);
        sb.append(", bouton=");
        sb.append(boutonText);
        sb.append(", boutonBord=");
        sb.append(boutonBordText);
        sb.append(", iconeBord=");
        sb.append(iconeBordText);
        sb.append(", accent=");
        sb.append(accentText);
        sb.append(", accentVif=");
        sb.append(accentVifText);
        sb.append(", accentTxt=");
        sb.append(accentTxtText);
        sb.append(", lien=");
        sb.append(lienText);
        sb.append(", surPlein=");
        sb.append(surPleinText);
        sb.append(", iciFond=");
        sb.append(iciFondText);
        sb.append(", iciBord=");
        sb.append(iciBordText);
        sb.append(", segOn=");
        sb.append(segOnText);
        sb.append(", segOnTxt=");
        sb.append(segOnTxtText);
        sb.append(", segFond=");
        sb.append(segFondText);
        sb.append(", code=");
        sb.append(codeText);
        sb.append(", codeBord=");
        sb.append(codeBordText);
        sb.append(", codeFond=");
        sb.append(codeFondText);
        sb.append(", ok=");
        sb.append(okText);
        sb.append(", okTxt=");
        sb.append(okTxtText);
        sb.append(", danger=");
        sb.append(dangerText);
        sb.append(", attention=");
        sb.append(attentionText);
        sb.append(", nav=");
        sb.append(navText);
        sb.append(", titre=");
        // titre's text and the closing parenthesis are passed to CodecUtils.finish, whose result
        // is the returned string.
        return CodecUtils.finish(sb, titreText, ")");
    }
}
