package me.zenveren.listener;

import me.zenveren.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

final class Eventos$2 implements Runnable {

    private final PlayerMoveEvent evento;
    private final Player jogadores;

    Eventos$2(Eventos eventos, PlayerMoveEvent movimento, Player destino) {
        this.evento = movimento;
        this.jogadores = destino;
    }

    /**
     * Sends the fly warning to jogadores naming the mover; & becomes the § colour-code prefix.
     */
    public final void run() {
        Player jogador = this.evento.getPlayer();
        this.jogadores.sendMessage(Main.mensagem.getString("anticheat.fly").replace("{hacker}", jogador.getName()).replace("&", "§"));
    }
}
