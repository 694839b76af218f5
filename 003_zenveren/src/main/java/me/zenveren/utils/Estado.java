package me.zenveren.utils;

/**
 * The phases of a match, in order.
 */
public enum Estado {
	INICIANDO, INVENCIBILIDADE, JOGO
}
