package example;

import dev.architectury.event.events.common.InteractionEvent;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;

/** Example host, not part of the mod: starts it as Fabric's loader would and plays one scene. */
public final class ExampleHost {
    public static void main(String[] args) throws ReflectiveOperationException {
        MinecraftServer server = new MinecraftServer();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        ServerLevel level = server.overworld();
        ServerPlayer steve = new ServerPlayer(level, "Steve");
        Zombie zombie = new Zombie(level);
        zombie.setPos(1.5, 1, 0.5);
        level.addFreshEntity(steve);
        level.addFreshEntity(zombie);

        // Steve pours a lava bucket on the ground beside the zombie, and the lava flows under it.
        steve.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.LAVA_BUCKET));
        // Invoking the event places no lava, unlike a real bucket click in the game, so the host
        // sets both lava blocks itself below.
        InteractionEvent.RIGHT_CLICK_BLOCK.invoker().click(steve, InteractionHand.MAIN_HAND, new BlockPos(0, 0, 0), Direction.UP);
        level.setBlockAndUpdate(new BlockPos(0, 1, 0), Blocks.LAVA.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(1, 1, 0), Blocks.LAVA.defaultBlockState());
        for (int tick = 0; tick < 20; tick++) {
            server.tickServer(() -> true);
        }
        zombie.hurt(new DamageSource(DamageTypes.LAVA), 4);
        System.out.println("The zombie targets: " + zombie.getTarget());
    }
}
