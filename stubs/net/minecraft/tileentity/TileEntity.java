// Stand-in for Minecraft's TileEntity: world, position, NBT (id, x, y, z) and Forge capabilities.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Saves id and position to NBT; capabilities give null here, where Minecraft asks attached ones.
 */
public class TileEntity {
	public static final Map<String, Class<? extends TileEntity>> REGISTRY = new HashMap<>();
	protected World field_145850_b;
	protected BlockPos field_174879_c;

	public void setWorldAndPos(World world, BlockPos pos) {
		field_145850_b = world;
		field_174879_c = pos;
	}

	public BlockPos func_174877_v() {
		return field_174879_c;
	}

	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		REGISTRY.forEach((id, type) -> {
			if (type == getClass())
				nbt.func_74778_a("id", id);
		});
		nbt.func_74768_a("x", field_174879_c.func_177958_n());
		nbt.func_74768_a("y", field_174879_c.func_177956_o());
		nbt.func_74768_a("z", field_174879_c.func_177952_p());
		return nbt;
	}

	public void func_145839_a(NBTTagCompound nbt) {
		field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
	}

	/** Makes the tile entity an NBT names by its registered id and loads it. */
	public static TileEntity create(NBTTagCompound nbt) {
		try {
			// An unknown id throws here; Minecraft logs it and returns null.
			TileEntity te = REGISTRY.get(nbt.func_74779_i("id")).getDeclaredConstructor().newInstance();
			te.func_145839_a(nbt);
			return te;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		return null;
	}
}
