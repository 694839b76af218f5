/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. A console server that loads the
 * plug-ins, makes a flat world and runs one action a line from standard input; time passes only by `wait`. */
package org.bukkit.craftbukkit.v1_7_R4;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_7_R4.map.CraftMapView;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.MapInitializeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** The server, its plug-in manager and its scheduler in one. */
public class CraftServer implements Server, PluginManager, BukkitScheduler {
	private final File folder;
	private final PrintStream out;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final Map<Integer, long[]> taskTimes = new LinkedHashMap<Integer, long[]>();
	private final Map<Integer, Runnable> tasks = new HashMap<Integer, Runnable>();
	private final Map<String, CraftPlayer> online = new LinkedHashMap<String, CraftPlayer>();
	private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
	private final Set<String> played = new HashSet<String>();
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private CraftWorld world;
	private int nextTask = 1;
	private long currentTick;
	private boolean stopping, stopped;

	public CraftServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		CraftServer server = new CraftServer(new File("."), out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while (!server.stopped && (line = in.readLine()) != null) server.handle(line);
		server.handle("stop");
		System.exit(0);
	}

	/** Loads the plug-ins of plugins/*.jar and of the class path, makes the world and enables them. */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Bukkit.setServer(this);
		Set<String> descriptions = new LinkedHashSet<String>();
		File[] jars = new File(folder, "plugins").listFiles();
		if (jars != null) {
			// Plug-ins load in file-name order, then class-path order; the depend and softdepend
			// entries that Bukkit uses to order loading are not read.
			Arrays.sort(jars);
			for (File jar : jars) if (jar.getName().endsWith(".jar")) descriptions.add("jar:" + jar.toURI() + "!/plugin.yml");
		}
		for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) descriptions.add(url.toString());
		List<URL> roots = new ArrayList<URL>();
		for (String description : descriptions) {
			roots.add(new URL(description.startsWith("jar:") ? description.substring(4, description.indexOf("!/"))
					: description.substring(0, description.length() - "plugin.yml".length())));
		}
		// Each start loads the plug-ins' classes anew, as a new server process would.
		ClassLoader loader = new URLClassLoader(roots.toArray(new URL[0]), getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					if (c != null) return c;
					try {
						return findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		for (String description : descriptions) {
			Map<String, Object> yml;
			try (InputStream in = new URL(description).openStream()) {
				yml = (Map<String, Object>) new Yaml().load(in);
			}
			String name = (String) yml.get("name");
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
			plugin.init(name, new File(folder, "plugins/" + name), logger(name));
			Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) yml.get("commands");
			if (cmds != null) {
				for (Map.Entry<String, Map<String, Object>> cmd : cmds.entrySet()) {
					PluginCommand command = new PluginCommand(cmd.getKey());
					if (cmd.getValue() != null) command.setUsage((String) cmd.getValue().get("usage"));
					commands.put(cmd.getKey().toLowerCase(), command);
				}
			}
			plugins.add(plugin);
			plugin.onLoad();
		}
		world = new CraftWorld("world");
		for (JavaPlugin plugin : plugins) plugin.onEnable();
		endStep();
	}

	private Logger logger(final String name) {
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) { print("[" + name + "] " + record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		return logger;
	}

	public void print(String line) { out.println(line); }
	public boolean isStopped() { return stopped; }

	public boolean hasPermission(String player, String node) {
		Set<String> nodes = permissions.get(player);
		return nodes != null && (nodes.contains("*") || nodes.contains(node));
	}

	public void kick(CraftPlayer player, String message) {
		online.remove(player.getName());
		print("[" + player.getName() + "] kicked: " + message);
	}

	/** Runs one console line. */
	public void handle(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			if (w[0].isEmpty()) return;
			else if (w[0].equals("join")) join(w[1]);
			else if (w[0].equals("perm")) {
				if (!permissions.containsKey(w[1])) permissions.put(w[1], new HashSet<String>());
				permissions.get(w[1]).add(w[2]);
			} else if (w[0].equals("show")) show(online.get(w[1]));
			else if (w[0].equals("block")) {
				int x = Integer.parseInt(w[1]), y = Integer.parseInt(w[2]), z = Integer.parseInt(w[3]);
				CraftInventory chest = world.getChest(x, y, z);
				print("[block " + x + " " + y + " " + z + "] " + (world.get(x, y, z) >> 8) + (chest == null ? "" : " chest: " + items(chest.getContents())));
			} else if (w[0].equals("wait")) {
				for (int i = 0; i < 20 * Integer.parseInt(w[1]) && !stopping; i++) tick();
			} else if (w[0].equals("stop")) shutdown();
			else if (!online.containsKey(w[0])) print("No player " + w[0] + " is online.");
			else player(online.get(w[0]), w, line.trim().substring(w[0].length()).trim());
		} catch (Exception e) {
			e.printStackTrace(out);
		}
		endStep();
	}

	private void player(CraftPlayer player, String[] w, String rest) throws Exception {
		if (rest.startsWith("/")) {
			String[] words = rest.substring(1).split("\\s+");
			PluginCommand command = commands.get(words[0].toLowerCase());
			if (command == null) player.sendMessage("Unknown command. Type \"/help\" for help.");
			else if (!command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				for (String usage : command.getUsage().replace("<command>", words[0]).split("\n")) player.sendMessage(usage);
			}
		} else if (w[1].equals("say")) {
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(false, player, rest.substring(3).trim(), new LinkedHashSet<Player>(online.values()));
			callEvent(chat);
			if (!chat.isCancelled()) {
				for (Player to : chat.getRecipients()) to.sendMessage(String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage()));
			}
		} else if (w[1].equals("move")) {
			PlayerMoveEvent move = new PlayerMoveEvent(player, player.getLocation(),
					new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			callEvent(move);
			if (!move.isCancelled()) player.teleport(move.getTo());
		} else if (w[1].equals("click")) {
			callEvent(new PlayerInteractEntityEvent(player, online.get(w[2])));
		} else if (w[1].equals("attack")) {
			CraftPlayer victim = online.get(w[2]);
			EntityDamageByEntityEvent damage = new EntityDamageByEntityEvent(player, victim, DamageCause.ENTITY_ATTACK, Double.parseDouble(w[3]));
			callEvent(damage);
			if (damage.isCancelled()) return;
			victim.health -= damage.getDamage();
			victim.killer = player;
			if (victim.health <= 0) {
				// The death message the event leaves is shown to no one here, whereas the server
				// broadcasts it to the players.
				callEvent(new PlayerDeathEvent(victim, new ArrayList<ItemStack>(), 0, victim.getName() + " was slain by " + player.getName()));
				victim.health = 20;
			}
		} else if (w[1].equals("map")) {
			CraftMapView map = new CraftMapView();
			callEvent(new MapInitializeEvent(map));
			map.render(player, folder.toPath().resolve(w[2]).toFile());
		} else {
			print("Unknown action " + w[1]);
		}
	}

	private void join(String name) {
		CraftPlayer player = new CraftPlayer(this, name, played.contains(name));
		played.add(name);
		online.put(name, player);
		player.teleport(new Location(world, world.spawnX, world.getHighestBlockYAt(world.spawnX, world.spawnZ), world.spawnZ));
		// The join message is never sent after the event here, whereas the server sends it to
		// every online player.
		callEvent(new PlayerJoinEvent(player, name + " joined the game"));
	}

	private void show(CraftPlayer p) {
		String s = "[show " + p.getName() + "] ";
		print(s + "inventory: " + items(p.getInventory().getContents()));
		print(s + "armour: " + items(p.getInventory().getArmorContents()));
		print(s + "ender chest: " + items(p.getEnderChest().getContents()));
		print(s + "level: " + p.getLevel() + ", game mode: " + p.getGameMode() + ", flight: " + p.getAllowFlight()
				+ ", at: " + p.getLocation() + ", compass: " + p.getCompassTarget());
		print(s + "display name: " + p.getDisplayName() + ", list name: " + p.getPlayerListName());
		List<String> blind = new ArrayList<String>();
		for (CraftPlayer other : online.values()) if (!other.canSee(p)) blind.add(other.getName());
		print(s + "hidden from: " + blind);
	}

	private static String items(ItemStack[] items) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < items.length; i++) if (items[i] != null) list.add(i + "=" + items[i]);
		return list.toString();
	}

	void tick() {
		currentTick++;
		for (Integer id : new ArrayList<Integer>(taskTimes.keySet())) {
			long[] time = taskTimes.get(id);
			if (time == null || time[0] > currentTick) continue;
			Runnable task = tasks.get(id);
			if (time[1] < 0) cancelTask(id);
			else time[0] = currentTick + time[1];
			try {
				task.run();
			} catch (RuntimeException e) {
				e.printStackTrace(out);
			}
		}
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		taskTimes.put(nextTask, new long[] { currentTick + Math.max(1, delay), period });
		tasks.put(nextTask, task);
		return nextTask++;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return scheduleSyncRepeatingTask(plugin, task, delay, -1); }
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) { return scheduleSyncDelayedTask(plugin, task, 0); }

	public void cancelTask(int taskId) {
		taskTimes.remove(taskId);
		tasks.remove(taskId);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only methods declared by the listener's own class are seen; Bukkit also takes public
		// methods inherited from superclasses.
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	public void callEvent(Event event) {
		// Handlers run in registration order with no regard to EventPriority or ignoreCancelled,
		// which Bukkit uses to order and skip them.
		for (int i = 0; i < handlers.size(); i++) {
			Method method = (Method) handlers.get(i)[1];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handlers.get(i)[0], event);
			} catch (InvocationTargetException e) {
				e.getCause().printStackTrace(out);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Asks to stop: the current step (the start, a console line, a tick of `wait`) ends, then the plug-ins are disabled. */
	public void shutdown() { stopping = true; }

	private void endStep() {
		if (!stopping || stopped) return;
		stopped = true;
		for (JavaPlugin plugin : plugins) plugin.onDisable();
	}

	public PluginManager getPluginManager() { return this; }
	public BukkitScheduler getScheduler() { return this; }
	public List<World> getWorlds() { return Collections.<World>singletonList(world); }
	/**
	 * Names match case-sensitively here, unlike CraftServer, which keys worlds by lower-cased
	 * name.
	 */
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public Player[] getOnlinePlayers() { return online.values().toArray(new Player[0]); }
	public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

	/**
	 * Only prints a console line and returns the number online; Bukkit sends the message to each
	 * holder of the user broadcast permission and returns how many got it.
	 */
	public int broadcastMessage(String message) {
		print("[broadcast] " + message);
		return online.size();
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return online.containsKey(name) ? online.get(name) : new CraftPlayer(this, name, played.contains(name));
	}

	public boolean addRecipe(Recipe recipe) { return recipes.add(recipe); }
	public Iterator<Recipe> recipeIterator() { return recipes.iterator(); }
}
