package me.zenveren.listener;

import org.bukkit.entity.Player;

final class Eventos$1 implements Runnable {

    private final Player clickado;
    private final Player jogador;

    Eventos$1(Eventos eventos, Player clicado, Player jogador) {
        this.clickado = clicado;
        this.jogador = jogador;
    }

    /**
     * Removes both players by name, so neither is left in aceitar once this runs.
     */
    public final void run() {
        Eventos.aceitar.remove(this.clickado.getName());
        Eventos.aceitar.remove(this.jogador.getName());
    }
}
