package it.galnetia.entwash;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Le icone del programma, lette dalle risorse icone/NOME.png accanto a questa classe.
 */
public enum Icone {
	LogoAnArchive;

	private final ImageIcon icona = new ImageIcon(Icone.class.getResource("icone/" + name() + ".png"));

	public Image getImage() {
		return icona.getImage();
	}
}
