// Stand-in for the host program (Minecraft + Forge's loader): loads a mod as FML does, makes a world and players, feeds input, runs frames.
package host;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Mouse;

public class Host {
	/** The id of the mod being loaded; registry names without a domain get it. */
	public static String modId = "minecraft";
	private static Class<?> loaded;
	public final WorldServer world = new WorldServer();
	public final Minecraft mc = Minecraft.func_71410_x();
	private final List<int[]> keys = new ArrayList<>();
	private int pointerX, pointerY;

	/** Loads the mod (once in a JVM, as a game does) and gives a new world with no players and no screen. */
	public static Host start(Class<?> mod, Side side) {
		if (loaded == null) {
			load(mod, side);
			loaded = mod;
		}
		return new Host();
	}

	private Host() {
		mc.field_71462_r = null;
		mc.field_71439_g = null;
		mc.field_71441_e = world.client();
		mc.nextFrame.clear();
		NetworkRegistry.INSTANCE.inFlight.clear();
		Mouse.clear();
	}

	private static void load(Class<?> modClass, Side side) {
		try {
			Arrays.asList(Items.field_151034_e, Blocks.field_150350_a);
			modId = modClass.getAnnotation(Mod.class).modid();
			Object mod = modClass.getDeclaredConstructor().newInstance();
			for (Field f : modClass.getFields()) {
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				if (proxy != null)
					f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
			}
			stage(mod, new FMLPreInitializationEvent());
			for (Class<?> c : classesOf(modClass)) {
				Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
				if (s != null && Arrays.asList(s.value()).contains(side))
					MinecraftForge.EVENT_BUS.register(c);
			}
			MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
			MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
			if (side == Side.CLIENT)
				MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
			stage(mod, new FMLInitializationEvent());
			stage(mod, new FMLPostInitializationEvent());
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		} finally {
			modId = "minecraft";
		}
	}

	private static void stage(Object mod, Object event) throws ReflectiveOperationException {
		for (Method m : mod.getClass().getMethods())
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass())
				m.invoke(mod, event);
	}

	/** The classes in the mod's package and below. */
	private static List<Class<?>> classesOf(Class<?> mod) throws Exception {
		String pkg = mod.getPackage().getName();
		List<Class<?>> found = new ArrayList<>();
		for (URL url : Collections.list(mod.getClassLoader().getResources(pkg.replace('.', '/')))) {
			Path root = Paths.get(url.toURI());
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : (Iterable<Path>) files::iterator) {
					String rel = root.relativize(p).toString();
					if (rel.endsWith(".class"))
						found.add(Class.forName(pkg + "." + rel.substring(0, rel.length() - 6).replace(p.getFileSystem().getSeparator(), "."), false, mod.getClassLoader()));
				}
			}
		}
		return found;
	}

	/** A player in the world; the first one is the client's player. */
	public EntityPlayerMP player(String name) {
		EntityPlayerMP p = new EntityPlayerMP(world, name);
		if (mc.field_71439_g == null)
			mc.field_71439_g = p;
		return p;
	}

	public void place(BlockPos pos, Block block) {
		world.setBlock(pos, block);
	}

	/** The player walks onto the block and right-clicks a face with the main hand, on the server. */
	public void rightClick(EntityPlayer player, BlockPos pos, EnumFacing face) {
		player.posX = pos.func_177958_n() + 0.5;
		player.posY = pos.func_177956_o() + 1;
		player.posZ = pos.func_177952_p() + 0.5;
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pos, face));
		IBlockState state = world.func_180495_p(pos);
		state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, face, 0.5f, 0.5f, 0.5f);
	}

	/** Presses and releases a mouse button (0 left, 1 right) at a screen position. */
	public void click(int x, int y, int button) {
		mouse(x, y, button, true, 0);
		mouse(x, y, button, false, 0);
	}

	/** Moves the pointer to a screen position. */
	public void move(int x, int y) {
		mouse(x, y, -1, false, 0);
	}

	public void wheel(int x, int y, int amount) {
		mouse(x, y, -1, false, amount);
	}

	/** Screen positions are GUI pixels; the device counts display pixels (scale 2) from the bottom. */
	private void mouse(int x, int y, int button, boolean pressed, int wheel) {
		Mouse.addEvent(x * 2, (mc.field_71440_d / 2 - y - 1) * 2, button, pressed, wheel);
	}

	public void key(char c, int keyCode) {
		keys.add(new int[] { c, keyCode });
	}

	public void type(String text) {
		for (char c : text.toCharArray())
			key(c, 0);
	}

	/** Shows screens opened last frame, feeds input to the current screen, draws it, ticks the world, delivers messages. */
	public void frame() {
		List<Runnable> tasks = new ArrayList<>(mc.nextFrame);
		mc.nextFrame.clear();
		tasks.forEach(Runnable::run);
		try {
			while (Mouse.next()) {
				pointerX = Mouse.getEventX() / 2;
				pointerY = mc.field_71440_d / 2 - Mouse.getEventY() / 2 - 1;
				if (mc.field_71462_r != null)
					mc.field_71462_r.func_146274_d();
			}
			for (int[] k : keys)
				if (mc.field_71462_r != null)
					mc.field_71462_r.handleKey((char) k[0], k[1]);
			keys.clear();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		mc.shown.clear();
		if (mc.field_71462_r != null)
			mc.field_71462_r.func_73863_a(pointerX, pointerY, 0);
		world.tick();
		List<Runnable> mail = new ArrayList<>(NetworkRegistry.INSTANCE.inFlight);
		NetworkRegistry.INSTANCE.inFlight.clear();
		mail.forEach(Runnable::run);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}
}
