// Stand-in for Minecraft's World: blocks and tile entities by position, ticking, dropped items.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

public class World {
	public final boolean field_72995_K;
	private final Map<BlockPos, Block> blocks;
	private final Map<BlockPos, TileEntity> tiles;
	/** Items dropped into the world. */
	public final List<ItemStack> dropped;

	public World(boolean remote) {
		this(remote, new HashMap<>(), new LinkedHashMap<>(), new ArrayList<>());
	}

	private World(boolean remote, Map<BlockPos, Block> blocks, Map<BlockPos, TileEntity> tiles, List<ItemStack> dropped) {
		this.field_72995_K = remote;
		this.blocks = blocks;
		this.tiles = tiles;
		this.dropped = dropped;
	}

	/** The client's view of this world: the same blocks, with isRemote set. */
	public World client() {
		return new World(true, blocks, tiles, dropped);
	}

	public void setBlock(BlockPos pos, Block block) {
		blocks.put(pos, block);
		tiles.remove(pos);
		TileEntity te = block.createTileEntity(this, block.state);
		if (te != null)
			setTileEntity(pos, te);
	}

	public void setTileEntity(BlockPos pos, TileEntity te) {
		te.setWorldAndPos(this, pos);
		tiles.put(pos, te);
	}

	public TileEntity func_175625_s(BlockPos pos) {
		return tiles.get(pos);
	}

	public IBlockState func_180495_p(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.field_150350_a).state;
	}

	public void tick() {
		for (TileEntity te : new ArrayList<>(tiles.values()))
			if (te instanceof ITickable)
				((ITickable) te).func_73660_a();
	}

	/** Saves every tile entity to NBT and loads it back into a new one, as a world save and load does. */
	public void saveAndLoad() {
		for (TileEntity te : new ArrayList<>(tiles.values())) {
			NBTTagCompound nbt = te.func_189515_b(new NBTTagCompound());
			setTileEntity(te.func_174877_v(), TileEntity.create(NBTTagCompound.fromBytes(nbt.toBytes())));
		}
	}
}
