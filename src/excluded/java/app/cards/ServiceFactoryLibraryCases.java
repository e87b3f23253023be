package app.cards;



/**
 * Cases of ServiceFactory that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's ServiceFactory throws for them.
 */
final class ServiceFactoryLibraryCases {
  Object run() {
    switch (kind) {
            case 3:
                // Kind 3 builds a new instance on every call.
                return new androidx.lifecycle.w0_2();
            case 4: {
                // Kind 4 gives a factory that can create SharedStateViewModel.
                util.InitializerLambda initializer = new util.InitializerLambda(24);
                // Only one initializer is added before build, so the factory covers
                // SharedStateViewModel alone.
                factory.InitializerFactoryBuilder builder = new factory.InitializerFactoryBuilder(0);
                builder.addInitializer(lang.ReflectionFactory.kotlinClass(viewmodels.SharedStateViewModel.class), initializer);
                return builder.build();
            }
            case 7: {
                // Kind 7 builds an object descriptor named after kotlin.Unit, with no type
                // parameters. Neither check can throw with these constants.
                descriptors.KindOfStructure structureKind = descriptors.KindOfStructure.OBJECT;
                descriptors.Descriptor[] typeParameters = new descriptors.Descriptor[0];
                if (!strings.StringExtensions.isBlank("kotlin.Unit")) {
                    if (structureKind.equals(descriptors.KindOfStructure.CLASS)) {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    } else {
                        descriptors.DescriptorBuilder descriptorBuilder = new descriptors.DescriptorBuilder("kotlin.Unit");
                        // No elements are added to the builder before elementNames is read, so the
                        // count is whatever a new builder starts with.
                        return new descriptors.DescriptorImpl("kotlin.Unit", structureKind, descriptorBuilder.elementNames.size(), collections.ArrayHelpers.toList(typeParameters), descriptorBuilder);
                    }
                } else {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
            }
            case 14:
                // Kinds 14 to 18 return static descriptors, so repeated calls give the same
                // instance each time.
                return serializers.PrimitiveSerializer.DESCRIPTOR;
            case 15:
                return serializers.NullSerializer.DESCRIPTOR;
            case 16:
                return serializers.LiteralSerializer.DESCRIPTOR;
            case 17:
                return serializers.ObjectSerializer.DESCRIPTOR;
            case 18:
                return serializers.ArraySerializer.DESCRIPTOR;
            // Not library code: app code whose class (di.Registry) is not in the sources; nothing builds kind 6.
            case 6:
                // Each call builds a new Registry.
                return new di.Registry();
    }
  }
}
