package app.auth3;

import canvas.Colors;
import platform.CodecUtils;

/**
 * Semantic colour roles for one theme.
 */
public final class Palette {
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
    public final long danger;
    public final long attention;
    public final long nav;
    public final long titre;

    /**
     * Arguments follow field declaration order. With thirty colours of the same type, a swapped
     * pair still compiles, so match each position to its field name.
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
     * Only danger, doux and texte have getters. Other roles are read from the public fields, as
     * SettingsScreen does with titre.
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
     * Two palettes are equal only when dark matches and all thirty colours pass Colors.sameColor.
     * A new field must be added here, to hashCode and to toString, or equal palettes could hash
     * differently.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Palette)) {
                return false;
            }
            Palette palette = (Palette) other;
            // The check stops at the first differing field, in declaration order.
            if (this.dark != palette.dark || !Colors.sameColor(this.texte, palette.texte) || !Colors.sameColor(this.doux, palette.doux) || !Colors.sameColor(this.fondHaut, palette.fondHaut) || !Colors.sameColor(this.fond, palette.fond) || !Colors.sameColor(this.champ, palette.champ) || !Colors.sameColor(this.carte, palette.carte) || !Colors.sameColor(this.carteBord, palette.carteBord) || !Colors.sameColor(this.sep, palette.sep) || !Colors.sameColor(this.bouton, palette.bouton) || !Colors.sameColor(this.boutonBord, palette.boutonBord) || !Colors.sameColor(this.iconeBord, palette.iconeBord) || !Colors.sameColor(this.accent, palette.accent) || !Colors.sameColor(this.accentVif, palette.accentVif) || !Colors.sameColor(this.accentTxt, palette.accentTxt) || !Colors.sameColor(this.lien, palette.lien) || !Colors.sameColor(this.surPlein, palette.surPlein) || !Colors.sameColor(this.iciFond, palette.iciFond) || !Colors.sameColor(this.iciBord, palette.iciBord) || !Colors.sameColor(this.segOn, palette.segOn) || !Colors.sameColor(this.segOnTxt, palette.segOnTxt) || !Colors.sameColor(this.segFond, palette.segFond) || !Colors.sameColor(this.code, palette.code) || !Colors.sameColor(this.codeBord, palette.codeBord) || !Colors.sameColor(this.codeFond, palette.codeFond) || !Colors.sameColor(this.ok, palette.ok) || !Colors.sameColor(this.okTxt, palette.okTxt) || !Colors.sameColor(this.danger, palette.danger) || !Colors.sameColor(this.attention, palette.attention) || !Colors.sameColor(this.nav, palette.nav) || !Colors.sameColor(this.titre, palette.titre)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from the hash of dark times 31, then folds texte through codeBord in declaration
     * order, each step with 31. Reordering the steps changes the value but not equality.
     */
    @Override
    public final int hashCode() {
        int iHashCode = Boolean.hashCode(this.dark) * 31;
        int i = Colors.hashSeed;
        int hash = generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(iHashCode,
                31, this.texte), 31, this.doux), 31, this.fondHaut), 31, this.fond), 31, this.champ), 31, this.carte), 31, this.carteBord), 31, this.sep), 31, this.bouton), 31, this.boutonBord), 31, this.iconeBord),
                31, this.accent), 31, this.accentVif), 31, this.accentTxt), 31, this.lien), 31, this.surPlein), 31, this.iciFond), 31, this.iciBord), 31, this.segOn), 31, this.segOnTxt), 31, this.segFond), 31, this.code), 31, this.codeBord);
        // codeFond enters through Long.hashCode, added to the running hash before multiplying by
        // 31. Then ok through nav follow in order.
        int hash1 = generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b(generators.a_2.b((Long.hashCode(this.codeFond)
                + hash) * 31, 31, this.ok), 31, this.okTxt), 31, this.danger), 31, this.attention), 31, this.nav);
        // titre is added last, with no further multiplication.
        return Long.hashCode(this.titre) + hash1;
    }

    /**
     * Prints dark and then every colour through Colors.describe, in declaration order, as
     * Palette(dark=..., texte=..., ..., titre=...).
     */
    @Override
    public final String toString() {
        String strI = Colors.describe(this.texte);
        String strI2 = Colors.describe(this.doux);
        String strI3 = Colors.describe(this.fondHaut);
        String strI4 = Colors.describe(this.fond);
        String strI5 = Colors.describe(this.champ);
        String strI6 = Colors.describe(this.carte);
        String strI7 = Colors.describe(this.carteBord);
        String strI8 = Colors.describe(this.sep);
        String strI9 = Colors.describe(this.bouton);
        String strI10 = Colors.describe(this.boutonBord);
        String strI11 = Colors.describe(this.iconeBord);
        String strI12 = Colors.describe(this.accent);
        String strI13 = Colors.describe(this.accentVif);
        String strI14 = Colors.describe(this.accentTxt);
        String strI15 = Colors.describe(this.lien);
        String strI16 = Colors.describe(this.surPlein);
        String strI17 = Colors.describe(this.iciFond);
        String strI18 = Colors.describe(this.iciBord);
        String strI19 = Colors.describe(this.segOn);
        String strI20 = Colors.describe(this.segOnTxt);
        String strI21 = Colors.describe(this.segFond);
        String strI22 = Colors.describe(this.code);
        String strI23 = Colors.describe(this.codeBord);
        String strI24 = Colors.describe(this.codeFond);
        String strI25 = Colors.describe(this.ok);
        String strI26 = Colors.describe(this.okTxt);
        String strI27 = Colors.describe(this.danger);
        String strI28 = Colors.describe(this.attention);
        String strI29 = Colors.describe(this.nav);
        String strI30 = Colors.describe(this.titre);
        StringBuilder sb = new StringBuilder("Palette(dark=");
        sb.append(this.dark);
        sb.append(", texte=");
        sb.append(strI);
        sb.append(", doux=");
        sb.append(strI2);
        sb.append(", fondHaut=");
        sb.append(strI3);
        sb.append(", fond=");
        sb.append(strI4);
        sb.append(", champ=");
        sb.append(strI5);
        sb.append(", carte=");
        sb.append(strI6);
        sb.append(", carteBord=");
        sb.append(strI7);
        sb.append(", sep=");
        sb.append(strI8);
        sb.append(", bouton=");
        sb.append(strI9);
        sb.append(", boutonBord=");
        sb.append(strI10);
        sb.append(", iconeBord=");
        sb.append(strI11);
        sb.append(", accent=");
        sb.append(strI12);
        sb.append(", accentVif=");
        sb.append(strI13);
        sb.append(", accentTxt=");
        sb.append(strI14);
        sb.append(", lien=");
        sb.append(strI15);
        sb.append(", surPlein=");
        sb.append(strI16);
        sb.append(", iciFond=");
        sb.append(strI17);
        sb.append(", iciBord=");
        sb.append(strI18);
        sb.append(", segOn=");
        sb.append(strI19);
        sb.append(", segOnTxt=");
        sb.append(strI20);
        sb.append(", segFond=");
        sb.append(strI21);
        sb.append(", code=");
        sb.append(strI22);
        sb.append(", codeBord=");
        sb.append(strI23);
        sb.append(", codeFond=");
        sb.append(strI24);
        sb.append(", ok=");
        sb.append(strI25);
        sb.append(", okTxt=");
        sb.append(strI26);
        sb.append(", danger=");
        sb.append(strI27);
        sb.append(", attention=");
        sb.append(strI28);
        sb.append(", nav=");
        sb.append(strI29);
        sb.append(", titre=");
        return CodecUtils.finish(sb, strI30, ")");
    }
}
